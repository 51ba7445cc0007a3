/*
 * Binds the loading-list layout: a title TextView, a RecyclerView, a SmartRefreshLayout and a
 * CommonLoadingView under a LinearLayout root. inflate and inflateWithParent both end in bind.
 * bind checks the four children in the order title, list, refresh layout, loading view and stops
 * at the first one that is absent.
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

import com.chat.base.ui.components.CommonLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LoadingListBinding implements ViewBinding {

	private final LinearLayout rootView;

	public final TextView titleText;

	public final RecyclerView listView;

	public final SmartRefreshLayout refreshLayout;

	public final CommonLoadingView loadingView;

	private LoadingListBinding(
		LinearLayout rootView,
		TextView titleText,
		RecyclerView listView,
		SmartRefreshLayout refreshLayout,
		CommonLoadingView loadingView) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.listView = listView;
		this.refreshLayout = refreshLayout;
		this.loadingView = loadingView;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static LoadingListBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	public static LoadingListBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Passing the parent with attach set to false gives the root layout parameters from that
		// parent, but adds it only through addView. attachToParent true therefore requires a
		// non-null parent.
		View root = inflater.inflate(LayoutIds.loading_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static LoadingListBinding bind(View view) {
		// The title is found by ViewIds.loadingTitleText, not ViewIds.titleText. If, say,
		// refreshLayout is missing, the exception names ViewIds.refreshLayout and loadingView is
		// never searched.
		int id = ViewIds.loadingTitleText;
		TextView titleText = ViewBindings.findChildViewById(view, id);
		if (titleText != null) {
			id = ViewIds.listView;
			RecyclerView listView = ViewBindings.findChildViewById(view, id);
			if (listView != null) {
				id = ViewIds.refreshLayout;
				SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
				if (refreshLayout != null) {
					id = ViewIds.loadingView;
					CommonLoadingView loadingView = ViewBindings.findChildViewById(view, id);
					if (loadingView != null) {
						return new LoadingListBinding((LinearLayout) view, titleText, listView, refreshLayout, loadingView);
					}
				}
			}
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}
}
