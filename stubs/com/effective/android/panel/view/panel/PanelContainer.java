// Stand-in for com.effective.android.panel.view.panel.PanelContainer: the panel library's panel area, a plain FrameLayout.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;

public class PanelContainer extends android.widget.FrameLayout {
    public PanelContainer(Context context) {
        super(context);
    }

    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
