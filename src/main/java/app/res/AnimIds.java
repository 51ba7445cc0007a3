/*
 * Holds one integer id, assigned in a static initializer and so read at run time.
 */
package app.res;

/**
 * Declared abstract so it cannot be instantiated directly; every member is static, so callers
 * write ColorIds.colorA and never need an object.
 */
public abstract class AnimIds {

	public static final int anim;

	static {
		anim = 2130771980;
	}
}
