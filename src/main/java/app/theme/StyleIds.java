/*
 * Holds the uikit style id for the red packet dialog theme, set when the class loads.
 */
package app.theme;

/**
 * Only static style ids live here, and the class is abstract. Each is the R.style of the same
 * name.
 */
public abstract class StyleIds {

	public static final int redPacketDialogTheme;

	static {
		redPacketDialogTheme = com.chat.uikit.R.style.redPacketDialogTheme;
	}
}
