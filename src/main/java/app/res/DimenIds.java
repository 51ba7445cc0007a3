/*
 * Holds four integer ids, dimena to dimend, set in ascending order by a static initializer.
 */
package app.res;

public abstract class DimenIds {

	public static final int dimena;

	public static final int dimenb;

	public static final int dimenc;

	public static final int dimend;

	static {
		dimena = 2131165411;
		dimenb = 2131165412;
		dimenc = 2131165414;
		dimend = 2131165415;
	}
}
