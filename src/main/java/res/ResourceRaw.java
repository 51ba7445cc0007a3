/*
 * Exposes the chat module's raw sound resource ids under camelCase names, assigned when the class
 * initialises.
 */
package res;

/**
 * Only static raw resource ids live here, and the class is abstract. Each is the R.raw of the
 * snake_case name.
 */
public abstract class ResourceRaw {

	public static final int newMessageSound;

	public static final int rtcSound;

	static {
		newMessageSound = com.chat.uikit.R.raw.new_message_sound;
		rtcSound = com.chat.uikit.R.raw.rtc_sound;
	}
}
