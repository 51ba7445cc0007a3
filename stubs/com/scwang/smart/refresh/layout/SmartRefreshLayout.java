// Stand-in for com.scwang.smart.refresh.layout.SmartRefreshLayout: a container around one content
// view (its first child). Pulling the content down by at least 60dp while it is at its top starts a
// refresh; pulling it up by at least 60dp while it is at its end starts a load-more, and so does
// scrolling the content to its end when auto load-more is on. Load-more is off until
// setEnableLoadMore(true), or until a load-more listener is set while setEnableLoadMore was never
// called. While a state runs the content stays shifted; finishRefresh() / finishLoadMore() end it.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    /** Finger travel that starts a refresh or load-more, in dp. */
    private static final float TRIGGER_DP = 60f;
    /** Offset the content keeps while a refresh or load-more runs, in dp. */
    private static final float HOLD_DP = 50f;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean enableAutoLoadMore = true;
    /** Set once setEnableLoadMore is called; until then giving a load-more listener turns load-more on. */
    private boolean loadMoreSetByCaller;
    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    private final float density;
    private float downY;
    /** +1 while pulling down for a refresh, -1 while pulling up for a load-more, 0 otherwise. */
    private int dragDirection;
    private View observedContent;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = context.getResources().getDisplayMetrics().density;
    }

    // ---- the calls the app makes ----

    /** Sets the listener told when a refresh starts. */
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /** Sets the listener told when a load-more starts. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        enableLoadMoreForListener();
    }

    /** Sets one listener for both refresh and load-more. */
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        this.loadMoreListener = listener;
        enableLoadMoreForListener();
    }

    private void enableLoadMoreForListener() {
        if (!loadMoreSetByCaller && loadMoreListener != null) {
            enableLoadMore = true;
        }
    }

    /** Enables or disables auto load-more: scrolling the content to its end starts a load-more. */
    public void setEnableAutoLoadMore(boolean enabled) {
        this.enableAutoLoadMore = enabled;
    }

    /** Enables or disables pull-to-refresh. */
    public void setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
    }

    /** Enables or disables load-more. */
    public void setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        this.loadMoreSetByCaller = true;
    }

    @Override
    public void finishRefresh() {
        // The content snaps back at once here, while the library animates it back after a short
        // delay.
        refreshing = false;
        settle();
    }

    @Override
    public void finishLoadMore() {
        loadingMore = false;
        settle();
    }

    // ---- state ----

    private View content() {
        // The first child is always taken as the content here, while the library also accepts a
        // header child and a footer child around the content.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void startRefresh() {
        refreshing = true;
        View content = content();
        if (content != null) {
            // No header is drawn in the gap the shifted content leaves, while the library shows
            // its header view there, and its footer view for a load-more.
            content.setTranslationY(HOLD_DP * density);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore(boolean hold) {
        loadingMore = true;
        View content = content();
        if (content != null && hold) {
            content.setTranslationY(-HOLD_DP * density);
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    /** Puts the content back in place unless a refresh or load-more is still running. */
    private void settle() {
        View content = content();
        if (content == null) {
            return;
        }
        if (refreshing) {
            content.setTranslationY(HOLD_DP * density);
        } else if (loadingMore && content.getTranslationY() < 0) {
            content.setTranslationY(-HOLD_DP * density);
        } else {
            content.setTranslationY(0);
        }
    }

    // ---- auto load-more when the content scrolls to its end ----

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        View content = content();
        if (content != null && content != observedContent) {
            observedContent = content;
            content.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (enableAutoLoadMore && enableLoadMore && !loadingMore && !refreshing
                        && scrollY > oldScrollY && !v.canScrollVertically(1)) {
                    startLoadMore(false);
                }
            });
        }
    }

    // ---- dragging ----

    private int dragDirectionFor(float dy) {
        if (Math.abs(dy) <= touchSlop) {
            return 0;
        }
        View content = content();
        if (content == null) {
            return 0;
        }
        if (dy > 0 && enableRefresh && !refreshing && !loadingMore && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < 0 && enableLoadMore && !loadingMore && !refreshing && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = dragDirectionFor(ev.getY() - downY);
                }
                return dragDirection != 0;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (dragDirection == 0) {
                    dragDirection = dragDirectionFor(dy);
                }
                if (dragDirection != 0 && content != null) {
                    // The content follows the finger at half speed, only in the pull's direction.
                    float offset = dragDirection > 0 ? Math.max(0f, dy) : Math.min(0f, dy);
                    content.setTranslationY(offset / 2f);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float dy = ev.getY() - downY;
                int direction = dragDirection;
                dragDirection = 0;
                float trigger = TRIGGER_DP * density;
                if (direction > 0 && dy >= trigger) {
                    startRefresh();
                } else if (direction < 0 && -dy >= trigger) {
                    startLoadMore(true);
                } else {
                    settle();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                settle();
                return true;
            default:
                return true;
        }
    }
}
