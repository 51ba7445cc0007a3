/*
 * Sets a click listener on a view through ClickUtils.setOnClick; the class has no instances.
 */
package ui;

import android.view.View;

import click.ClickUtils;

/**
 * ClickUtils.setOnClick under another name.
 */
public class SingleClickUtil {
    private SingleClickUtil() {
    }

    public static void onSingleClick(View view, View.OnClickListener listener) {
        ClickUtils.setOnClick(view, listener);
    }
}
