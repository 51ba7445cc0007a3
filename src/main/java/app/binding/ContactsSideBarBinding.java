/*
 * Holds typed references to the views of the contacts side-bar layout: a tips view, a side bar and
 * two RecyclerViews under a LinearLayout root. inflate hands off to inflateWithParent, which
 * inflates the layout and passes the root to bind. bind looks up each child by id in a fixed order
 * and builds the holder only when all four are found. bind can also be called directly on a view
 * that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.base.views.sidebar.QuickSideBarTipsView;
import com.chat.base.views.sidebar.QuickSideBarView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ContactsSideBarBinding implements ViewBinding {

	private final LinearLayout rootView;

	public final QuickSideBarTipsView sideBarTips;

	public final QuickSideBarView sideBar;

	public final RecyclerView listView;

	public final RecyclerView secondListView;

	private ContactsSideBarBinding(
		LinearLayout rootView,
		QuickSideBarTipsView sideBarTips,
		QuickSideBarView sideBar,
		RecyclerView listView,
		RecyclerView secondListView) {
		this.rootView = rootView;
		this.sideBarTips = sideBarTips;
		this.sideBar = sideBar;
		this.listView = listView;
		this.secondListView = secondListView;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static ContactsSideBarBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	public static ContactsSideBarBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent is passed so the inflater can build layout parameters that suit it, while
		// false leaves attaching to the explicit addView below. So attachToParent true needs a
		// non-null parent.
		View root = inflater.inflate(LayoutIds.contacts_side_bar, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ContactsSideBarBinding bind(View view) {
		// id is reassigned before each lookup, so it always holds the id of the last search. For
		// example, if sideBar is absent, id ends as ViewIds.sideBar, listView is never searched,
		// and that name is reported.
		int id = ViewIds.sideBarTips;
		QuickSideBarTipsView sideBarTips = ViewBindings.findChildViewById(view, id);
		if (sideBarTips != null) {
			id = ViewIds.sideBar;
			QuickSideBarView sideBar = ViewBindings.findChildViewById(view, id);
			if (sideBar != null) {
				id = ViewIds.listView;
				RecyclerView listView = ViewBindings.findChildViewById(view, id);
				if (listView != null) {
					id = ViewIds.secondListView;
					RecyclerView secondListView = ViewBindings.findChildViewById(view, id);
					if (secondListView != null) {
						return new ContactsSideBarBinding((LinearLayout) view, sideBarTips, sideBar, listView, secondListView);
					}
				}
			}
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}
}
