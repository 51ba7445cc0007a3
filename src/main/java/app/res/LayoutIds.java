package app.res;

public abstract class LayoutIds {

	/**
	 * Assigned in the static block, so callers read it at run time and it is never inlined.
	 */
	public static final int layout;

	static {
		layout = 2130903043;
	}
}
