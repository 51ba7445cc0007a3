/*
 * String resource ids re-exported from uikit's R, filled in by the static block the first time the
 * class is used.
 */
package app.res;

/**
 * Only static string ids live here, and the class is abstract. Each is the R.string of the same
 * name.
 */
public abstract class StringIds {

	public static final int alreadyClaimed;

	public static final int alreadyTaken;

	public static final int claimTip;

	public static final int claimTipAllTaken;

	public static final int defaultGreeting;

	public static final int expired;

	public static final int expiredAfterHours;

	public static final int finished;

	public static final int packetIdMissing;

	public static final int senderTitle;

	static {
		// Because these finals are assigned here and not at declaration, they are not constant
		// expressions: they are read at run time and cannot be switch case labels.
		alreadyClaimed = com.chat.uikit.R.string.alreadyClaimed;
		alreadyTaken = com.chat.uikit.R.string.alreadyTaken;
		claimTip = com.chat.uikit.R.string.claimTip;
		claimTipAllTaken = com.chat.uikit.R.string.claimTipAllTaken;
		defaultGreeting = com.chat.uikit.R.string.defaultGreeting;
		expired = com.chat.uikit.R.string.expired;
		expiredAfterHours = com.chat.uikit.R.string.expiredAfterHours;
		finished = com.chat.uikit.R.string.finished;
		packetIdMissing = com.chat.uikit.R.string.packetIdMissing;
		senderTitle = com.chat.uikit.R.string.senderTitle;
	}
}
