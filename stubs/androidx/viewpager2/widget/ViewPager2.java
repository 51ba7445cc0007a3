// Stand-in for androidx.viewpager2.widget.ViewPager2: shows one page at a time from a
// RecyclerView.Adapter. Every page view is created and bound when the adapter is set or changes;
// pages sit side by side, each the pager's size, and the pager scrolls to the current one.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends ViewGroup {
    private RecyclerView.Adapter adapter;
    private final List<RecyclerView.ViewHolder> pages = new ArrayList<>();
    private final List<Integer> pageTypes = new ArrayList<>();
    private int currentItem;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        pages.clear();
        pageTypes.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        currentItem = 0;
        rebuild();
    }

    /** Turns to page item (clamped to the pages there are); smoothScroll is not animated here. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = pages.size();
        if (count == 0) {
            return;
        }
        int target = Math.max(0, Math.min(item, count - 1));
        if (target == currentItem) {
            return;
        }
        // Turning pages here tells no listener of the change, since this stub has no
        // OnPageChangeCallback; ViewPager2 reports the newly selected page to its registered
        // OnPageChangeCallbacks.
        currentItem = target;
        scrollTo(currentItem * getWidth(), 0);
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        List<RecyclerView.ViewHolder> old = new ArrayList<>(pages);
        List<Integer> oldTypes = new ArrayList<>(pageTypes);
        pages.clear();
        pageTypes.clear();
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            RecyclerView.ViewHolder holder = i < old.size() && oldTypes.get(i) == type
                    ? old.get(i) : adapter.onCreateViewHolder(this, type);
            adapter.onBindViewHolder(holder, i);
            pages.add(holder);
            pageTypes.add(type);
            View page = holder.itemView;
            ViewParent parent = page.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(page);
            }
            addViewInLayout(page, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
        }
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = i * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        scrollTo(currentItem * width, 0);
    }
}
