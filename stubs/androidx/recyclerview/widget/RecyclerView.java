// Stand-in for androidx.recyclerview.widget.RecyclerView: a list container that keeps one child
// view per adapter item (created by the adapter, bound in item order) and lets its LayoutManager
// measure and place them. No recycling pool and no off-screen culling: every item has a child view
// after the adapter changes, reused per position while its view type stays the same. Content taller
// than the view scrolls vertically (scrollY) by drag or scrollToPosition.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver observer = new RecyclerViewDataObserver();
    private boolean rebuilding;
    private boolean rebuildAgain;
    /** Height of the laid-out items plus vertical padding, from the last measure. */
    private int contentHeight;
    private int pendingScrollPosition = NO_POSITION;

    private final int touchSlop;
    private float downY;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(true);
        setWillNotDraw(true);
    }

    // ---- adapter and layout manager ----

    public void setAdapter(Adapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            this.adapter.onDetachedFromRecyclerView(this);
        }
        for (ViewHolder holder : holders) {
            holder.owner = null;
            holder.position = NO_POSITION;
        }
        holders.clear();
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            // A manager already used by another RecyclerView is taken over silently; the library
            // throws IllegalArgumentException.
            layout.recyclerView = this;
        }
        requestLayout();
    }

    /**
     * A size-stability hint for the library's incremental layout. Every item is measured on each
     * pass here, so the hint changes nothing.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /** Item change animations; this stand-in changes items without animating, with or without one. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    /** Scrolls so that the item at position is at the top (as far as the content allows). */
    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
        if (!isLayoutRequested() && getChildCount() > 0) {
            applyPendingScroll();
        } else {
            requestLayout();
        }
    }

    // ---- building the children from the adapter ----

    private void rebuild() {
        if (rebuilding) {
            rebuildAgain = true;
            return;
        }
        rebuilding = true;
        try {
            do {
                rebuildAgain = false;
                rebuildOnce();
            } while (rebuildAgain);
        } finally {
            rebuilding = false;
        }
        requestLayout();
        invalidate();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuildOnce() {
        List<ViewHolder> old = new ArrayList<>(holders);
        holders.clear();
        removeAllViewsInLayout();
        Adapter a = adapter;
        int count = a == null ? 0 : a.getItemCount();
        boolean[] reused = new boolean[old.size()];
        for (int i = 0; i < count; i++) {
            int type = a.getItemViewType(i);
            ViewHolder holder = null;
            if (i < old.size() && !reused[i] && old.get(i).itemViewType == type) {
                holder = old.get(i);
                reused[i] = true;
            } else {
                for (int j = 0; j < old.size(); j++) {
                    if (!reused[j] && old.get(j).itemViewType == type) {
                        holder = old.get(j);
                        reused[j] = true;
                        break;
                    }
                }
            }
            if (holder == null) {
                holder = a.onCreateViewHolder(this, type);
                holder.itemViewType = type;
            }
            holder.owner = this;
            holder.position = i;
            holders.add(holder);
            a.onBindViewHolder(holder, i);
        }
        for (int j = 0; j < old.size(); j++) {
            if (!reused[j]) {
                old.get(j).owner = null;
                old.get(j).position = NO_POSITION;
            }
        }
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            ViewParent parent = child.getParent();
            // A view that still has another parent is detached from it; the library throws
            // IllegalStateException when a newly created holder's view is already attached.
            if (parent instanceof ViewGroup && parent != this) {
                ((ViewGroup) parent).removeView(child);
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                lp = generateDefaultLayoutParams();
            }
            addViewInLayout(child, -1, lp, true);
        }
    }

    /** Rebinds the holders of a changed range in place, or rebuilds when the types moved. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebindRange(int start, int count) {
        Adapter a = adapter;
        if (a == null || rebuilding || holders.size() != a.getItemCount()) {
            rebuild();
            return;
        }
        int end = Math.min(holders.size(), start + count);
        for (int i = Math.max(0, start); i < end; i++) {
            if (holders.get(i).itemViewType != a.getItemViewType(i)) {
                rebuild();
                return;
            }
        }
        for (int i = Math.max(0, start); i < end; i++) {
            ViewHolder holder = holders.get(i);
            holder.position = i;
            a.onBindViewHolder(holder, i);
        }
        requestLayout();
        invalidate();
    }

    private class RecyclerViewDataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rebindRange(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // An insert rebuilds every item view and rebinds all positions, where the library
            // binds only the new items and shifts the others.
            rebuild();
        }
    }

    // ---- measure and layout ----

    private LayoutManager effectiveLayoutManager() {
        // The library lays out nothing without a layout manager and logs an error; here one is
        // created on first need.
        if (layoutManager == null) {
            // Without a layout manager the items still show, as a vertical list.
            layoutManager = new LinearLayoutManager(getContext());
            layoutManager.recyclerView = this;
        }
        return layoutManager;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutManager lm = effectiveLayoutManager();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int innerWidth = widthMode == MeasureSpec.UNSPECIFIED ? -1 : Math.max(0, widthSize - horizontalPadding);
        int[] size = lm.measureChildren(this, innerWidth);
        int width = widthMode == MeasureSpec.UNSPECIFIED ? size[0] + horizontalPadding : widthSize;
        contentHeight = size[1] + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(Math.max(contentHeight, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        LayoutManager lm = effectiveLayoutManager();
        int innerWidth = Math.max(0, (r - l) - getPaddingLeft() - getPaddingRight());
        lm.layoutChildren(this, getPaddingLeft(), getPaddingTop(), innerWidth);
        if (pendingScrollPosition != NO_POSITION) {
            applyPendingScroll();
        } else if (getScrollY() > maxScrollY()) {
            scrollTo(getScrollX(), maxScrollY());
        }
    }

    private void applyPendingScroll() {
        int position = pendingScrollPosition;
        pendingScrollPosition = NO_POSITION;
        if (position < 0 || position >= holders.size()) {
            return;
        }
        View child = holders.get(position).itemView;
        int target = child.getTop() - getPaddingTop();
        if (child.getLayoutParams() instanceof MarginLayoutParams) {
            target -= ((MarginLayoutParams) child.getLayoutParams()).topMargin;
        }
        scrollTo(getScrollX(), Math.max(0, Math.min(target, maxScrollY())));
    }

    private int maxScrollY() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (layoutManager != null && !layoutManager.canScrollVertically()) {
            return false;
        }
        return direction < 0 ? getScrollY() > 0 : getScrollY() < maxScrollY();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return effectiveLayoutManager().generateDefaultLayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    // ---- touch scrolling ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev.getY() - downY)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                return dragging;
            default:
                dragging = false;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev.getY() - downY)) {
                    dragging = true;
                }
                if (dragging) {
                    int dy = Math.round(lastY - ev.getY());
                    int target = Math.max(0, Math.min(getScrollY() + dy, maxScrollY()));
                    scrollTo(getScrollX(), target);
                }
                lastY = ev.getY();
                return true;
            default:
                // Lifting the finger stops scrolling at once: no velocity is tracked, so there is
                // no fling as in the library.
                dragging = false;
                return true;
        }
    }

    private boolean startsDrag(float dyFromDown) {
        if (Math.abs(dyFromDown) <= touchSlop) {
            return false;
        }
        // A finger moving down scrolls towards the top.
        return canScrollVertically(dyFromDown > 0 ? -1 : 1);
    }

    // ---- nested types ----

    /** Creates and binds the item views. Changes are reported through the notify methods. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // A second registration of the same observer is ignored; the library throws
            // IllegalStateException, and also throws when removing an observer that was never
            // registered.
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                // Items are rebound right inside this notify call, where the library binds them
                // later, during layout.
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        /**
         * This Adapter has no remove or move notifications, which the library offers.
         */
        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onItemRangeInserted(positionStart, itemCount);
            }
        }
    }

    /** Told by an Adapter about each change. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }
    }

    /** One item view and the position it shows. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** Position of the item in the adapter, or NO_POSITION when the holder is not shown. */
        public final int getAdapterPosition() {
            return owner == null ? NO_POSITION : position;
        }

        public final int getBindingAdapterPosition() {
            return getAdapterPosition();
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    /** Measures and places the item views of a RecyclerView. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        public boolean canScrollVertically() {
            return true;
        }

        /**
         * Measures every child for the given inner width (-1 when unbounded) and returns
         * {content width, content height}, padding excluded.
         */
        abstract int[] measureChildren(RecyclerView parent, int innerWidth);

        /** Places every child, the first at (left, top), within innerWidth. */
        abstract void layoutChildren(RecyclerView parent, int left, int top, int innerWidth);

        static int childWidthSpec(int available, View child) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int margins = lp.leftMargin + lp.rightMargin;
            if (available < 0) {
                int size = lp.width >= 0 ? lp.width : 0;
                return MeasureSpec.makeMeasureSpec(size, lp.width >= 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
            }
            return getChildMeasureSpec(MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY), margins, lp.width);
        }

        static int childHeightSpec(View child) {
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (lp.height >= 0) {
                return MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            }
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
    }

    /** Layout params of an item view: margins plus size. */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Item change animations; this stand-in changes items without animating. */
    public abstract static class ItemAnimator {
    }
}
