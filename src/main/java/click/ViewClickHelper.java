/*
 * Delegates to ClickUtils.setOnClick, so the same 500 ms repeat filter applies.
 */
package click;

import android.view.View;

/**
 * ClickUtils.setOnClick under another name.
 */
public class ViewClickHelper {
    private ViewClickHelper() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        ClickUtils.setOnClick(view, listener);
    }
}
