/*
 * Binds a message row: two AvatarViews, a FontSizeView, a content LinearLayout, three
 * BubbleLayouts and three TextViews under a LinearLayout root. bind requires all ten children. It
 * searches them in declaration order, nesting each lookup inside the success of the previous one,
 * and builds the holder only at the innermost level. Any absent child ends the search and raises a
 * NullPointerException carrying that child's resource name. Because both inflate paths go through
 * this check, a layout that drops or renames one of these ids fails at bind rather than later at
 * use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.base.ui.components.AvatarView;
import com.chat.base.views.BubbleLayout;
import com.chat.uikit.view.FontSizeView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class MessageItemBinding implements ViewBinding {

	private final LinearLayout rootView;

	public final AvatarView avatar;

	public final FontSizeView fontSizeView;

	public final AvatarView secondAvatar;

	public final LinearLayout contentLayout;

	public final BubbleLayout bubbleFirst;

	public final BubbleLayout bubbleSecond;

	public final BubbleLayout bubbleThird;

	public final TextView firstText;

	public final TextView secondText;

	public final TextView thirdText;

	private MessageItemBinding(
		LinearLayout rootView,
		AvatarView avatar,
		FontSizeView fontSizeView,
		AvatarView secondAvatar,
		LinearLayout contentLayout,
		BubbleLayout bubbleFirst,
		BubbleLayout bubbleSecond,
		BubbleLayout bubbleThird,
		TextView firstText,
		TextView secondText,
		TextView thirdText) {
		this.rootView = rootView;
		this.avatar = avatar;
		this.fontSizeView = fontSizeView;
		this.secondAvatar = secondAvatar;
		this.contentLayout = contentLayout;
		this.bubbleFirst = bubbleFirst;
		this.bubbleSecond = bubbleSecond;
		this.bubbleThird = bubbleThird;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static MessageItemBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	public static MessageItemBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout parameters during inflation, but attaching is left to the
		// addView below. With attachToParent true, parent must not be null.
		View root = inflater.inflate(LayoutIds.item_message, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static MessageItemBinding bind(View view) {
		// id is reassigned before every lookup, so it stays equal to the child that failed. For
		// example, with bubbleSecond absent, id ends as ViewIds.bubbleSecond and the bubbleThird
		// and text lookups are skipped.
		int id = ViewIds.avatar;
		AvatarView avatar = ViewBindings.findChildViewById(view, id);
		if (avatar != null) {
			id = ViewIds.fontSizeView;
			FontSizeView fontSizeView = ViewBindings.findChildViewById(view, id);
			if (fontSizeView != null) {
				id = ViewIds.secondAvatar;
				AvatarView secondAvatar = ViewBindings.findChildViewById(view, id);
				if (secondAvatar != null) {
					id = ViewIds.contentLayout;
					LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
					if (contentLayout != null) {
						id = ViewIds.bubbleFirst;
						BubbleLayout bubbleFirst = ViewBindings.findChildViewById(view, id);
						if (bubbleFirst != null) {
							id = ViewIds.bubbleSecond;
							BubbleLayout bubbleSecond = ViewBindings.findChildViewById(view, id);
							if (bubbleSecond != null) {
								id = ViewIds.bubbleThird;
								BubbleLayout bubbleThird = ViewBindings.findChildViewById(view, id);
								if (bubbleThird != null) {
									id = ViewIds.firstText;
									TextView firstText = ViewBindings.findChildViewById(view, id);
									if (firstText != null) {
										id = ViewIds.secondText;
										TextView secondText = ViewBindings.findChildViewById(view, id);
										if (secondText != null) {
											id = ViewIds.thirdText;
											TextView thirdText = ViewBindings.findChildViewById(view, id);
											if (thirdText != null) {
												// The unchecked cast requires the row's root to be a
												// LinearLayout; any other root type throws
												// ClassCastException.
												return new MessageItemBinding((LinearLayout) view, avatar, fontSizeView, secondAvatar, contentLayout, bubbleFirst, bubbleSecond, bubbleThird, firstText, secondText, thirdText);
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
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: " + missingId);
	}
}
