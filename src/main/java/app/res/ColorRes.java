/*
 * Alias holding the uikit R.color id for textAccent, fixed when the class loads.
 */
package app.res;

/**
 * Only static color ids live here, and the class is abstract. Each is the R.color of the same
 * name.
 */
public abstract class ColorRes {

	public static final int textAccent;

	static {
		textAccent = com.chat.uikit.R.color.textAccent;
	}
}
