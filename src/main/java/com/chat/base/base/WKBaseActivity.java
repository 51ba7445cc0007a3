/*
 * Builds each screen's content as a vertical LinearLayout, with the wk_title_bar layout on top and
 * the subclass's binding root filling the rest. Subclasses supply the binding and may override the
 * title text, the title bar background and the init hooks. The hooks run last, once the title bar,
 * the content view and loadingPopup exist.
 */
package com.chat.base.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chat.base.utils.PermissionHelper;
import com.chat.base.utils.ToastUtils;
import com.chat.uikit.R;

/**
 * Base of the screens: a title bar (back button, title, right image) above the screen's view
 * binding, then initPresenter, initView, initListener and initData in that order.
 */
public abstract class WKBaseActivity<VB extends ViewBinding> extends Activity {
    protected VB wkVBinding;
    protected LoadingPopup loadingPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // Inflated with content as parent but not attached, so it already has LinearLayout layout
        // params when it is added.
        View titleBar = getLayoutInflater().inflate(R.layout.wk_title_bar, content, false);
        content.addView(titleBar);
        // Runs before setContentView, so getViewBinding must not rely on the window or on
        // findViewById.
        wkVBinding = getViewBinding();
        // Zero height with weight 1 makes the binding take all the height left under the title
        // bar.
        content.addView(wkVBinding.getRoot(),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);

        int titleBg = getTitleBg(titleBar);
        if (titleBg != 0) {
            titleBar.setBackgroundResource(titleBg);
        }
        // The back icon only calls finish().
        titleBar.findViewById(R.id.backIv).setOnClickListener(v -> finish());
        // Calls the TextView overload defined below, not Activity.setTitle(CharSequence);
        // getTitle() defaults to the activity label.
        setTitle((TextView) titleBar.findViewById(R.id.titleTv));
        loadingPopup = new LoadingPopup(this);

        // The hooks run after loadingPopup is set, so initView and later hooks may show it.
        initPresenter();
        initView();
        initListener();
        initData();
    }

    /**
     * The screen's binding, inflated (not attached) from getLayoutInflater().
     */
    protected abstract VB getViewBinding();

    /**
     * Sets the title bar's title; by default the activity's label.
     */
    protected void setTitle(TextView titleTv) {
        titleTv.setText(getTitle());
    }

    /**
     * A background resource for the title bar, or 0 to keep the layout's own.
     */
    protected int getTitleBg(View titleBar) {
        return 0;
    }

    protected void initPresenter() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    public void showToast(String msg) {
        ToastUtils.getInstance().showToast(msg);
    }

    /**
     * Hands the system's answer to permission requests made through PermissionHelper.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The Activity's own handling runs first; PermissionHelper then receives the same result
        // for the requests made through it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shows the adapter's rows in a vertical list.
     */
    protected void initAdapter(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter) {
        // Sets a new vertical LinearLayoutManager on each call, replacing any the list had.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
