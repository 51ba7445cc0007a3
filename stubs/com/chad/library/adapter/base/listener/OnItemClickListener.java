// Stand-in for com.chad.library.adapter.base.listener.OnItemClickListener: told when a data row of
// a BaseQuickAdapter is tapped, with the row's data position (headers not counted).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
