/*
 * Binds four required children of the layout ColorIds.refreshList to fields: an empty-state text,
 * a RecyclerView, a SmartRefreshLayout and a CommonLoadingView. The root must be a LinearLayout.
 * inflate passes the new view tree to bind. bind looks the children up in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.base.ui.components.CommonLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.ColorIds;
import app.res.ViewIds;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by ViewIds.listText, the same id SimpleListBinding uses for its titleText. Lookups are
     * limited to each binding's own root, so the two layouts do not clash.
     */
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CommonLoadingView loadingView;

    private RefreshListBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
                               @NonNull RecyclerView recyclerView,
                               @NonNull SmartRefreshLayout refreshLayout,
                               @NonNull CommonLoadingView loadingView) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent supplies layout params only; with attachToParent true the parent must be
        // non-null or addView throws.
        View root = inflater.inflate(ColorIds.refreshList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // viewId tracks the lookup in progress so the error below can name it.
        int viewId = ViewIds.listText;
        TextView emptyText = ViewBindings.findChildViewById(rootView, viewId);
        if (emptyText != null) {
            viewId = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewId);
            if (recyclerView != null) {
                viewId = ViewIds.refreshLayout;
                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, viewId);
                if (refreshLayout != null) {
                    viewId = ViewIds.loadingView;
                    CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, viewId);
                    if (loadingView != null) {
                        return new RefreshListBinding((LinearLayout) rootView, emptyText, recyclerView, refreshLayout, loadingView);
                    }
                }
            }
        }

        // For example, if listText and recyclerView are found but refreshLayout is not, the
        // message names ViewIds.refreshLayout and loadingView is never looked up.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
