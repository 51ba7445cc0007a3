/*
 * Binds the refresh-list layout: a primary RecyclerView, a SmartRefreshLayout and a second
 * RecyclerView under a LinearLayout root. Both inflate methods inflate LayoutIds.refresh_list and
 * pass the root to bind. bind looks up the list, the refresh layout and the second list in that
 * order, and throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class RefreshListBinding2 implements ViewBinding {

	private final LinearLayout rootView;

	public final RecyclerView listView;

	public final SmartRefreshLayout refreshLayout;

	public final RecyclerView secondListView;

	private RefreshListBinding2(
		LinearLayout rootView,
		RecyclerView listView,
		SmartRefreshLayout refreshLayout,
		RecyclerView secondListView) {
		this.rootView = rootView;
		this.listView = listView;
		this.refreshLayout = refreshLayout;
		this.secondListView = secondListView;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static RefreshListBinding2 inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	public static RefreshListBinding2 inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflating with the parent but without attaching gives the root that parent's layout
		// parameters. Attaching is done explicitly below, which needs a non-null parent.
		View root = inflater.inflate(LayoutIds.refresh_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static RefreshListBinding2 bind(View view) {
		int id = ViewIds.listView;
		RecyclerView listView = ViewBindings.findChildViewById(view, id);
		if (listView != null) {
			id = ViewIds.refreshLayout;
			SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
			if (refreshLayout != null) {
				id = ViewIds.secondListView;
				RecyclerView secondListView = ViewBindings.findChildViewById(view, id);
				if (secondListView != null) {
					return new RefreshListBinding2((LinearLayout) view, listView, refreshLayout, secondListView);
				}
			}
		}
		// This line is reached only when a lookup returned null, and id then holds that lookup's
		// id. For example, it is ViewIds.refreshLayout when the first list exists but the refresh
		// layout does not.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}
}
