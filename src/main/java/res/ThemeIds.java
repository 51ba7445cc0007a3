/*
 * Exposes the chat module's titleBg colour resource id, read when the class initialises.
 */
package res;

/**
 * Only static theme color ids live here, and the class is abstract. Each is the R.color of the
 * same name.
 */
public abstract class ThemeIds {

	public static final int titleBg;

	static {
		titleBg = com.chat.uikit.R.color.titleBg;
	}
}
