/*
 * A plain View that draws nothing itself; code creation passes null attributes on to the
 * two-argument constructor, which inflation also uses.
 */
package com.chat.base.views.sidebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The index bar beside a contact list.
 */
public class QuickSideBarView extends View {

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
