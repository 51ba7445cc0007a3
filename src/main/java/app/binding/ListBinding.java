/*
 * Wraps the simple list layout, a LinearLayout root that contains one RecyclerView. Every inflate
 * path ends in bind, which throws a NullPointerException naming the id when the list is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ListBinding implements ViewBinding {

	private final LinearLayout rootView;

	public final RecyclerView listView;

	private ListBinding(
		LinearLayout rootView,
		RecyclerView listView) {
		this.rootView = rootView;
		this.listView = listView;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ListBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	public static ListBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(LayoutIds.simple_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ListBinding bind(View view) {
		int id = ViewIds.listView;
		RecyclerView listView = ViewBindings.findChildViewById(view, id);
		if (listView == null) {
			String missingId = view.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: " + missingId);
		}
		// The root is cast without a check, so a layout whose root is not a LinearLayout throws
		// ClassCastException here.
		return new ListBinding((LinearLayout) view, listView);
	}
}
