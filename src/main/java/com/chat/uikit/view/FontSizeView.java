/*
 * A View with no drawing or state; code creation passes null attributes on to the two-argument
 * constructor.
 */
package com.chat.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The font size scale.
 */
public class FontSizeView extends View {

    public FontSizeView(Context context) {
        this(context, null);
    }

    public FontSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
