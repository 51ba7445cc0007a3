/*
 * Builds its content in code. The one-argument constructor hands over to the two-argument one,
 * which centres its children and adds a single ProgressBar at its natural size.
 */
package com.chat.base.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A centred spinning progress indicator shown while a list loads.
 */
public class CommonLoadingView extends LinearLayout {

    public CommonLoadingView(Context context) {
        this(context, null);
    }

    public CommonLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context);
        // Indeterminate, so it keeps spinning without any progress value being set.
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
