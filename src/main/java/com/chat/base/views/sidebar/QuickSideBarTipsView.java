/*
 * A TextView with no added behaviour; the one-argument constructor passes null attributes to the
 * two-argument one.
 */
package com.chat.base.views.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The large letter shown beside the index bar.
 */
public class QuickSideBarTipsView extends TextView {

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
