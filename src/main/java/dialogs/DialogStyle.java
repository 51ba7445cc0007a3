/*
 * Names the visual styles a tip dialog can take; GRAY_STYLE is its only value.
 */
package dialogs;

/**
 * Look of a tip dialog; GRAY_STYLE is the grey one.
 */
public enum DialogStyle {
    GRAY_STYLE
}
