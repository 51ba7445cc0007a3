/*
 * Alias for one uikit mipmap id, copied into iconMissed when the class loads.
 */
package app.res;

/**
 * Only static image ids live here, and the class is abstract. Each is the R.mipmap of the
 * snake_case name.
 */
public abstract class ImageRes {

	public static final int iconMissed;

	static {
		iconMissed = com.chat.uikit.R.mipmap.icon_missed;
	}
}
