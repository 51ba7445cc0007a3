/*
 * Adds no behaviour: both constructors pass straight to android.widget.CheckBox, and layout
 * inflation calls the two-argument one.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's check box, inflated from layouts under its own name; it checks and unchecks like the
 * platform one.
 */
public class CheckBox extends android.widget.CheckBox {

    public CheckBox(Context context) {
        super(context);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
