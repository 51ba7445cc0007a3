// Stand-in for androidx.recyclerview.widget.GridLayoutManager: item views in rows of spanCount
// equal cells, left to right then top to bottom; a row is as tall as its tallest item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        this.spanCount = spanCount;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int cellWidth(int innerWidth) {
        // Plain division drops the remainder: 100 px over 3 spans gives cells of 33 px with 1 px
        // unused, where the library spreads that remainder over the cell borders.
        return innerWidth < 0 ? -1 : innerWidth / spanCount;
    }

    @Override
    int[] measureChildren(RecyclerView parent, int innerWidth) {
        int cell = cellWidth(innerWidth);
        int maxCell = 0;
        int height = 0;
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            if (child.getVisibility() != View.GONE) {
                child.measure(childWidthSpec(cell, child), childHeightSpec(child));
                maxCell = Math.max(maxCell, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            // Each item takes exactly one cell; there is no span size lookup as in the library.
            column++;
            if (column == spanCount || i == parent.getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
                column = 0;
            }
        }
        int width = cell >= 0 ? innerWidth : maxCell * spanCount;
        return new int[]{width, height};
    }

    @Override
    void layoutChildren(RecyclerView parent, int left, int top, int innerWidth) {
        int cell = innerWidth / spanCount;
        int y = top;
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            if (child.getVisibility() != View.GONE) {
                int x = left + column * cell + lp.leftMargin;
                int childTop = y + lp.topMargin;
                child.layout(x, childTop, x + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            column++;
            if (column == spanCount) {
                y += rowHeight;
                rowHeight = 0;
                column = 0;
            }
        }
    }
}
