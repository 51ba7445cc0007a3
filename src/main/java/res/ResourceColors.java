/*
 * Holds colours shared across the app as plain ARGB ints; notificationColor is fully opaque.
 */
package res;

/**
 * Only static colour values live here, and the class is abstract. Each field is an ARGB colour,
 * not a resource id.
 */
public abstract class ResourceColors {

	/**
	 * Accent colour of every posted notification: the app's red.
	 */
	public static final int notificationColor;

	static {
		notificationColor = 0xFFD84E43;
	}
}
