/*
 * Binds the titled-list layout, a title TextView and a RecyclerView in a LinearLayout root. bind
 * finds the title first, then the list, and raises a NullPointerException naming the first one
 * that is absent.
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

import app.res.LayoutIds;
import app.res.ViewIds;

public final class TitledListBinding implements ViewBinding {

	private final LinearLayout rootView;

	public final TextView titleText;

	public final RecyclerView listView;

	private TitledListBinding(
		LinearLayout rootView,
		TextView titleText,
		RecyclerView listView) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.listView = listView;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static TitledListBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	public static TitledListBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Passing the parent while not attaching gives the root suitable layout parameters. The
		// addView below then attaches it, so a true flag needs a non-null parent.
		View root = inflater.inflate(LayoutIds.titled_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static TitledListBinding bind(View view) {
		int id = ViewIds.titleText;
		TextView titleText = ViewBindings.findChildViewById(view, id);
		if (titleText != null) {
			id = ViewIds.listView;
			RecyclerView listView = ViewBindings.findChildViewById(view, id);
			if (listView != null) {
				// The root is cast unchecked, so the layout's top-level view must be a
				// LinearLayout or a ClassCastException follows.
				return new TitledListBinding((LinearLayout) view, titleText, listView);
			}
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}
}
