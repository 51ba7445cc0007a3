// Stand-in for com.chad.library.adapter.base.BaseProviderMultiAdapter: a BaseQuickAdapter whose rows
// come from item providers, one provider per view type; getItemType picks the type of each item and
// the provider of that type creates and binds the row.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseArray<BaseItemProvider<T>> providers = new SparseArray<>();

    public BaseProviderMultiAdapter() {
        this(null);
    }

    public BaseProviderMultiAdapter(List<T> data) {
        super(0, data);
    }

    /** View type of the item at position in data. */
    protected abstract int getItemType(List<? extends T> data, int position);

    /** Registers provider for its itemViewType (a later provider of the same type replaces it). */
    public void addItemProvider(BaseItemProvider<T> provider) {
        provider.setAdapter(this);
        try {
            provider.setContext(getContext());
        } catch (IllegalStateException notAttachedYet) {
            // The context is handed over when the adapter is attached or creates a row.
        }
        providers.put(provider.getItemViewType(), provider);
    }

    /** The provider registered for viewType, or null. */
    protected BaseItemProvider<T> getItemProvider(int viewType) {
        return providers.get(viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        for (int i = 0; i < providers.size(); i++) {
            providers.valueAt(i).setContext(recyclerView.getContext());
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider<T> provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("ViewType: " + viewType + " no such provider found, please use addItemProvider() first!");
        }
        provider.setContext(parent.getContext());
        // Item and child clicks are not routed to the provider here, unlike the library, which
        // binds them to the provider's click handlers.
        BaseViewHolder holder = provider.onCreateViewHolder(parent, viewType);
        provider.onViewHolderCreated(holder, viewType);
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        BaseItemProvider<T> provider = providers.get(holder.getItemViewType());
        // A view type with no provider is skipped silently, unlike the library, which fails when
        // it binds such a row.
        if (provider != null) {
            provider.convert(holder, item);
        }
    }
}
