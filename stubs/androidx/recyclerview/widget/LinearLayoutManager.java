// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: a vertical list, each item view
// as wide as the list (per its layout params) and as tall as it measures, one below the other.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Only a vertical top-to-bottom layout is offered; the library also has horizontal orientation and
 * reverse layout through its other constructors.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /** The context is not needed to lay out items; it is taken for the library's signature. */
    public LinearLayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    int[] measureChildren(RecyclerView parent, int innerWidth) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            child.measure(childWidthSpec(innerWidth, child), childHeightSpec(child));
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        return new int[]{width, height};
    }

    @Override
    void layoutChildren(RecyclerView parent, int left, int top, int innerWidth) {
        int y = top;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            y += lp.topMargin;
            int x = left + lp.leftMargin;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + lp.bottomMargin;
        }
    }
}
