/*
 * Binds the settings layout under a LinearLayout root: twelve section LinearLayouts, three
 * section-title TextViews, an AppCompatImageView avatar and a SmartRefreshLayout. bind searches
 * these seventeen children in a fixed order that interleaves sections and titles, nesting each
 * search in the success of the previous one. It builds the holder only after the last search
 * succeeds. Any child not found stops the search at once, and the NullPointerException names only
 * that child, so of several missing ids only the first in this order is reported.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class SettingsBinding implements ViewBinding {

	/**
	 * This is the root of the inflated layout, returned by getRoot. It is the same view that was
	 * passed to bind, cast to LinearLayout.
	 */
	private final LinearLayout rootView;

	public final LinearLayout sectionOne;

	public final LinearLayout sectionTwo;

	public final LinearLayout sectionThree;

	public final LinearLayout sectionFour;

	public final LinearLayout sectionFive;

	public final TextView sectionOneTitle;

	public final LinearLayout sectionSix;

	public final LinearLayout sectionSeven;

	public final TextView sectionTwoTitle;

	public final LinearLayout sectionEight;

	public final TextView sectionThreeTitle;

	public final LinearLayout sectionNine;

	public final LinearLayout sectionTen;

	public final LinearLayout sectionEleven;

	public final AppCompatImageView avatarImage;

	public final SmartRefreshLayout refreshLayout;

	public final LinearLayout sectionTwelve;

	/**
	 * The constructor is private, so instances come only from bind, after every field has been
	 * found non-null.
	 */
	private SettingsBinding(
		LinearLayout rootView,
		LinearLayout sectionOne,
		LinearLayout sectionTwo,
		LinearLayout sectionThree,
		LinearLayout sectionFour,
		LinearLayout sectionFive,
		TextView sectionOneTitle,
		LinearLayout sectionSix,
		LinearLayout sectionSeven,
		TextView sectionTwoTitle,
		LinearLayout sectionEight,
		TextView sectionThreeTitle,
		LinearLayout sectionNine,
		LinearLayout sectionTen,
		LinearLayout sectionEleven,
		AppCompatImageView avatarImage,
		SmartRefreshLayout refreshLayout,
		LinearLayout sectionTwelve) {
		this.rootView = rootView;
		this.sectionOne = sectionOne;
		this.sectionTwo = sectionTwo;
		this.sectionThree = sectionThree;
		this.sectionFour = sectionFour;
		this.sectionFive = sectionFive;
		this.sectionOneTitle = sectionOneTitle;
		this.sectionSix = sectionSix;
		this.sectionSeven = sectionSeven;
		this.sectionTwoTitle = sectionTwoTitle;
		this.sectionEight = sectionEight;
		this.sectionThreeTitle = sectionThreeTitle;
		this.sectionNine = sectionNine;
		this.sectionTen = sectionTen;
		this.sectionEleven = sectionEleven;
		this.avatarImage = avatarImage;
		this.refreshLayout = refreshLayout;
		this.sectionTwelve = sectionTwelve;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static SettingsBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	public static SettingsBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent is used for layout parameters only; attaching is left to addView, which
		// requires a non-null parent when attachToParent is true.
		View root = inflater.inflate(LayoutIds.settings, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static SettingsBinding bind(View view) {
		// The search order decides which id is reported. With both sectionThree and sectionNine
		// absent, the sectionThree check fails first, id stays ViewIds.sectionThree, and
		// sectionNine is never searched.
		int id = ViewIds.sectionOne;
		LinearLayout sectionOne = ViewBindings.findChildViewById(view, id);
		if (sectionOne != null) {
			id = ViewIds.sectionTwo;
			LinearLayout sectionTwo = ViewBindings.findChildViewById(view, id);
			if (sectionTwo != null) {
				id = ViewIds.sectionThree;
				LinearLayout sectionThree = ViewBindings.findChildViewById(view, id);
				if (sectionThree != null) {
					id = ViewIds.sectionFour;
					LinearLayout sectionFour = ViewBindings.findChildViewById(view, id);
					if (sectionFour != null) {
						id = ViewIds.sectionFive;
						LinearLayout sectionFive = ViewBindings.findChildViewById(view, id);
						if (sectionFive != null) {
							id = ViewIds.sectionOneTitle;
							TextView sectionOneTitle = ViewBindings.findChildViewById(view, id);
							if (sectionOneTitle != null) {
								id = ViewIds.sectionSix;
								LinearLayout sectionSix = ViewBindings.findChildViewById(view, id);
								if (sectionSix != null) {
									id = ViewIds.sectionSeven;
									LinearLayout sectionSeven = ViewBindings.findChildViewById(view, id);
									if (sectionSeven != null) {
										id = ViewIds.sectionTwoTitle;
										TextView sectionTwoTitle = ViewBindings.findChildViewById(view, id);
										if (sectionTwoTitle != null) {
											id = ViewIds.sectionEight;
											LinearLayout sectionEight = ViewBindings.findChildViewById(view, id);
											if (sectionEight != null) {
												id = ViewIds.sectionThreeTitle;
												TextView sectionThreeTitle = ViewBindings.findChildViewById(view, id);
												if (sectionThreeTitle != null) {
													id = ViewIds.sectionNine;
													LinearLayout sectionNine = ViewBindings.findChildViewById(view, id);
													if (sectionNine != null) {
														id = ViewIds.sectionTen;
														LinearLayout sectionTen = ViewBindings.findChildViewById(view, id);
														if (sectionTen != null) {
															id = ViewIds.sectionEleven;
															LinearLayout sectionEleven = ViewBindings.findChildViewById(view, id);
															if (sectionEleven != null) {
																id = ViewIds.avatarImage;
																AppCompatImageView avatarImage = ViewBindings.findChildViewById(view, id);
																if (avatarImage != null) {
																	// refreshLayout and sectionTwelve come last, so they
																	// are searched only after all fifteen earlier
																	// children were found.
																	id = ViewIds.refreshLayout;
																	SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
																	if (refreshLayout != null) {
																		id = ViewIds.sectionTwelve;
																		LinearLayout sectionTwelve = ViewBindings.findChildViewById(view, id);
																		if (sectionTwelve != null) {
																			// The arguments follow the constructor's parameter
																			// order, which mixes LinearLayout and TextView
																			// types. Swapping two LinearLayout arguments here
																			// would still compile but would store the wrong
																			// sections.
																			return new SettingsBinding((LinearLayout) view, sectionOne, sectionTwo, sectionThree, sectionFour, sectionFive, sectionOneTitle, sectionSix, sectionSeven, sectionTwoTitle, sectionEight, sectionThreeTitle, sectionNine, sectionTen, sectionEleven, avatarImage, refreshLayout, sectionTwelve);
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName converts the last searched id into its package:type/entry name for the
		// exception message.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}
}
