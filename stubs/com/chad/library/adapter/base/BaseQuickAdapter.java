// Stand-in for com.chad.library.adapter.base.BaseQuickAdapter (3.x shape): a RecyclerView adapter
// over a live data list, one row per item inflated from layoutResId and bound by convert, with an
// optional header row, footer row and empty view (shown instead of the rows while the list is empty;
// setHeaderWithEmptyEnable/setFooterWithEmptyEnable keep header/footer beside it).
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int HEADER_VIEW = 0x10000111;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private final List<T> data;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private boolean headerWithEmptyEnable;
    private boolean footerWithEmptyEnable;
    private OnItemClickListener onItemClickListener;
    private RecyclerView recyclerView;
    private Context context;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** data is used as is (not copied): changes to it show after a notify call. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<>();
    }

    // ---- binding hooks ----

    protected abstract void convert(VH holder, T item);

    /** View type of the data item at position (data position); one type by default. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return createBaseViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        return (VH) new BaseViewHolder(view);
    }

    // ---- context and data ----

    public Context getContext() {
        if (recyclerView != null) {
            return recyclerView.getContext();
        }
        if (context == null) {
            throw new IllegalStateException("The adapter is not attached to a RecyclerView yet");
        }
        return context;
    }

    /** The live data list. */
    public List<T> getData() {
        return data;
    }

    /** Replaces the items with those of list. */
    public void setList(List<T> list) {
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /** Same as setList: replaces the items with those of list. */
    public void submitList(List<T> list) {
        setList(list);
    }

    /** Appends the items of list. */
    public void addData(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        boolean wasEmpty = hasEmptyView();
        int start = data.size();
        data.addAll(list);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start + getHeaderLayoutCount(), list.size());
        }
    }

    // ---- header, footer, empty view ----

    /** Adds view to the header row (above the items). */
    public void addHeaderView(View view) {
        if (headerLayout == null) {
            headerLayout = newRowLayout(view.getContext());
        }
        detach(view);
        headerLayout.addView(view);
        notifyDataSetChanged();
    }

    /** Adds view to the footer row (below the items). */
    public void addFooterView(View view) {
        if (footerLayout == null) {
            footerLayout = newRowLayout(view.getContext());
        }
        detach(view);
        footerLayout.addView(view);
        notifyDataSetChanged();
    }

    /** Sets the view shown instead of the items while the data list is empty. */
    public void setEmptyView(View view) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(view.getContext());
        }
        ViewGroup.LayoutParams viewLp = view.getLayoutParams();
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (viewLp != null) {
            lp.width = viewLp.width;
            lp.height = viewLp.height;
        }
        emptyLayout.setLayoutParams(lp);
        emptyLayout.removeAllViews();
        detach(view);
        emptyLayout.addView(view);
        notifyDataSetChanged();
    }

    /** Whether the header row stays shown beside the empty view. */
    public void setHeaderWithEmptyEnable(boolean headerWithEmptyEnable) {
        this.headerWithEmptyEnable = headerWithEmptyEnable;
        notifyDataSetChanged();
    }

    /** Whether the footer row stays shown beside the empty view. */
    public void setFooterWithEmptyEnable(boolean footerWithEmptyEnable) {
        this.footerWithEmptyEnable = footerWithEmptyEnable;
        notifyDataSetChanged();
    }

    /** 1 when a header row is shown before the data rows, else 0. */
    public int getHeaderLayoutCount() {
        return hasHeader() ? 1 : 0;
    }

    private boolean hasHeader() {
        return headerLayout != null && headerLayout.getChildCount() > 0;
    }

    private boolean hasFooter() {
        return footerLayout != null && footerLayout.getChildCount() > 0;
    }

    private boolean hasEmptyView() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty();
    }

    private static LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    // ---- clicks ----

    /** Item click listener; the position it gets is the data position. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        if (listener != null && getItemCount() > 0) {
            // Rows bound before the listener was set get it on this rebind.
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    private void bindClick(VH holder) {
        if (onItemClickListener == null || holder.itemView.hasOnClickListeners()) {
            return;
        }
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION || onItemClickListener == null) {
                return;
            }
            onItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
        });
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = recyclerView.getContext();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    @Override
    public int getItemCount() {
        if (hasEmptyView()) {
            int count = 1;
            if (headerWithEmptyEnable && hasHeader()) {
                count++;
            }
            if (footerWithEmptyEnable && hasFooter()) {
                count++;
            }
            return count;
        }
        // No load-more row is counted here, while the library's adapter adds one more row when it
        // has a load-more module.
        return getHeaderLayoutCount() + data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) {
            boolean header = headerWithEmptyEnable && hasHeader();
            if (position == 0) {
                return header ? HEADER_VIEW : EMPTY_VIEW;
            }
            if (position == 1 && header) {
                return EMPTY_VIEW;
            }
            return FOOTER_VIEW;
        }
        if (hasHeader() && position == 0) {
            return HEADER_VIEW;
        }
        int dataPosition = position - getHeaderLayoutCount();
        if (dataPosition < data.size()) {
            return getDefItemViewType(dataPosition);
        }
        return FOOTER_VIEW;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        switch (viewType) {
            case HEADER_VIEW:
                detach(headerLayout);
                return createBaseViewHolder(headerLayout);
            case FOOTER_VIEW:
                detach(footerLayout);
                return createBaseViewHolder(footerLayout);
            case EMPTY_VIEW:
                detach(emptyLayout);
                return createBaseViewHolder(emptyLayout);
            default:
                return onCreateDefViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                return;
            default:
                bindClick(holder);
                convert(holder, data.get(position - getHeaderLayoutCount()));
        }
    }
}
