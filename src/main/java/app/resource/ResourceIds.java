/*
 * Holds one layout resource id as a compile-time integer constant.
 */
package app.resource;

public abstract class ResourceIds {
    public static final int layoutResId = 2130969157;
}
