// Stand-in for com.effective.android.panel.view.content.RelativeContentContainer: the panel library's content area, a plain RelativeLayout.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;

public class RelativeContentContainer extends android.widget.RelativeLayout {
    public RelativeContentContainer(Context context) {
        super(context);
    }

    /**
     * Library-specific attributes in attrs, such as the edit view id, are ignored here, unlike the
     * real container.
     */
    public RelativeContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeContentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
