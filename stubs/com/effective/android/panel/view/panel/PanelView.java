// Stand-in for com.effective.android.panel.view.panel.PanelView: one panel of the panel library, a plain FrameLayout.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;

public class PanelView extends android.widget.FrameLayout {
    public PanelView(Context context) {
        super(context);
    }

    /**
     * This stub ignores panel_layout and inflates nothing, unlike the library.
     */
    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
