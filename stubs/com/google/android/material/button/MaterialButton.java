// Stand-in for com.google.android.material.button.MaterialButton: an AppCompatButton (Material styling is not drawn).
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialButton extends androidx.appcompat.widget.AppCompatButton {
    public MaterialButton(Context context) {
        super(context);
    }

    /**
     * Uses AppCompatButton's default style, not Material's materialButtonStyle.
     */
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
