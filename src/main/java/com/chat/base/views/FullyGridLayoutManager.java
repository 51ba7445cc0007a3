/*
 * A grid layout manager that refuses vertical scrolling, so a RecyclerView nested in a scrolling
 * parent leaves vertical scrolling to that parent.
 */
package com.chat.base.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that shows all its rows at full height and never scrolls by itself, for a list placed
 * inside a scrolling parent (which does the scrolling).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
