/*
 * Aliases for uikit drawable ids, copied from R when the class loads. Because they are assigned in
 * a static block, they are not compile-time constants, and switch cases cannot use them.
 */
package app.res;

/**
 * Only static drawable ids live here, and the class is abstract. Each is the R.drawable of the
 * snake_case name.
 */
public abstract class DrawableRes {

	public static final int bgDay;

	public static final int bgMissed;

	public static final int bgSigned;

	public static final int bgToday;

	public static final int iconSigned;

	static {
		bgDay = com.chat.uikit.R.drawable.bg_day;
		bgMissed = com.chat.uikit.R.drawable.bg_missed;
		bgSigned = com.chat.uikit.R.drawable.bg_signed;
		bgToday = com.chat.uikit.R.drawable.bg_today;
		iconSigned = com.chat.uikit.R.drawable.icon_signed;
	}
}
