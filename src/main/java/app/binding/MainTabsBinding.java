/*
 * Binds the main tab screen: a BottomNavigationView and a ViewPager2 inside a LinearLayout root.
 * bind looks for the navigation bar first and the pager second. So when both are missing, the
 * error names only the navigation bar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class MainTabsBinding implements ViewBinding {

	private final LinearLayout rootView;

	public final BottomNavigationView bottomNavigation;

	public final ViewPager2 viewPager;

	private MainTabsBinding(
		LinearLayout rootView,
		BottomNavigationView bottomNavigation,
		ViewPager2 viewPager) {
		this.rootView = rootView;
		this.bottomNavigation = bottomNavigation;
		this.viewPager = viewPager;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static MainTabsBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	public static MainTabsBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflating against the parent without attaching gives the root layout parameters from
		// that parent. Attaching happens only through the addView below, which needs a non-null
		// parent.
		View root = inflater.inflate(LayoutIds.main_tabs, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static MainTabsBinding bind(View view) {
		int id = ViewIds.bottomNavigation;
		BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(view, id);
		if (bottomNavigation != null) {
			id = ViewIds.viewPager;
			ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
			if (viewPager != null) {
				return new MainTabsBinding((LinearLayout) view, bottomNavigation, viewPager);
			}
		}
		// getResourceName turns the numeric id into its full resource name, of the form
		// package:type/entry, so the message is readable.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}
}
