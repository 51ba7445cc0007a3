/*
 * Binds the search-result layout under a LinearLayout root: a results RecyclerView with header and
 * footer TextViews, a SmartRefreshLayout, an empty-state LinearLayout with its TextView, and an
 * action TextView. bind checks the seven children one after another and builds the holder only
 * when every one is found. The inflate methods reach bind after inflating LayoutIds.search_result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class SearchResultBinding implements ViewBinding {

	private final LinearLayout rootView;

	public final RecyclerView listView;

	public final TextView headerText;

	public final TextView footerText;

	public final SmartRefreshLayout refreshLayout;

	public final TextView emptyText;

	public final LinearLayout emptyLayout;

	public final TextView actionText;

	private SearchResultBinding(
		LinearLayout rootView,
		RecyclerView listView,
		TextView headerText,
		TextView footerText,
		SmartRefreshLayout refreshLayout,
		TextView emptyText,
		LinearLayout emptyLayout,
		TextView actionText) {
		this.rootView = rootView;
		this.listView = listView;
		this.headerText = headerText;
		this.footerText = footerText;
		this.refreshLayout = refreshLayout;
		this.emptyText = emptyText;
		this.emptyLayout = emptyLayout;
		this.actionText = actionText;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static SearchResultBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	public static SearchResultBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent gives the inflated root its layout parameters, while attaching happens only
		// in the addView below. That call needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(LayoutIds.search_result, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static SearchResultBinding bind(View view) {
		// The list is found by ViewIds.resultListView, not the ViewIds.listView used by the other
		// list layouts, yet it is stored in the field listView.
		int id = ViewIds.resultListView;
		RecyclerView listView = ViewBindings.findChildViewById(view, id);
		if (listView != null) {
			id = ViewIds.headerText;
			TextView headerText = ViewBindings.findChildViewById(view, id);
			if (headerText != null) {
				id = ViewIds.footerText;
				TextView footerText = ViewBindings.findChildViewById(view, id);
				if (footerText != null) {
					id = ViewIds.refreshLayout;
					SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
					if (refreshLayout != null) {
						id = ViewIds.emptyText;
						TextView emptyText = ViewBindings.findChildViewById(view, id);
						if (emptyText != null) {
							id = ViewIds.emptyLayout;
							LinearLayout emptyLayout = ViewBindings.findChildViewById(view, id);
							if (emptyLayout != null) {
								id = ViewIds.actionText;
								TextView actionText = ViewBindings.findChildViewById(view, id);
								if (actionText != null) {
									return new SearchResultBinding((LinearLayout) view, listView, headerText, footerText, refreshLayout, emptyText, emptyLayout, actionText);
								}
							}
						}
					}
				}
			}
		}
		// For example, if only actionText is missing, six lookups succeed, id ends as
		// ViewIds.actionText, and that name is the one reported.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}
}
