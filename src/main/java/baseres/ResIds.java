/*
 * Alias ids for the base title bar's right image view and title text view, read from uikit's R.
 */
package baseres;

/**
 * Only static view ids of the base title bar live here, and the class is abstract. Each is the
 * R.id of the same name.
 */
public abstract class ResIds {

	public static final int titleRightIv;

	public static final int titleTv;

	static {
		titleRightIv = com.chat.uikit.R.id.titleRightIv;
		titleTv = com.chat.uikit.R.id.titleTv;
	}
}
