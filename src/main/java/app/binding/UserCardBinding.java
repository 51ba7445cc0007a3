/*
 * Binds the user card layout: name, subtitle, detail and status TextViews, an AvatarView and a
 * content LinearLayout under a LinearLayout root. bind looks these six children up in the order
 * name, subtitle, avatar, detail, status, content, and builds the holder only when all are
 * present. The inflate methods inflate LayoutIds.user_card and then call bind.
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

import app.res.LayoutIds;
import app.res.ViewIds;

public final class UserCardBinding implements ViewBinding {

	private final LinearLayout rootView;

	public final TextView nameText;

	public final TextView subtitleText;

	public final AvatarView avatar;

	public final TextView detailText;

	public final TextView statusText;

	public final LinearLayout contentLayout;

	private UserCardBinding(
		LinearLayout rootView,
		TextView nameText,
		TextView subtitleText,
		AvatarView avatar,
		TextView detailText,
		TextView statusText,
		LinearLayout contentLayout) {
		this.rootView = rootView;
		this.nameText = nameText;
		this.subtitleText = subtitleText;
		this.avatar = avatar;
		this.detailText = detailText;
		this.statusText = statusText;
		this.contentLayout = contentLayout;
	}

	@Override
	public LinearLayout getRoot() {
		return rootView;
	}

	public static UserCardBinding inflate(LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	public static UserCardBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The parent provides layout parameters during inflation, and attaching happens only
		// through addView. With attachToParent true, the parent must be non-null.
		View root = inflater.inflate(LayoutIds.user_card, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static UserCardBinding bind(View view) {
		int id = ViewIds.nameText;
		TextView nameText = ViewBindings.findChildViewById(view, id);
		if (nameText != null) {
			id = ViewIds.subtitleText;
			TextView subtitleText = ViewBindings.findChildViewById(view, id);
			if (subtitleText != null) {
				// The avatar and content layout use the ids ViewIds.cardAvatar and
				// ViewIds.cardContentLayout, while their fields are named avatar and
				// contentLayout. So a missing avatar reports the cardAvatar resource name.
				id = ViewIds.cardAvatar;
				AvatarView avatar = ViewBindings.findChildViewById(view, id);
				if (avatar != null) {
					id = ViewIds.detailText;
					TextView detailText = ViewBindings.findChildViewById(view, id);
					if (detailText != null) {
						id = ViewIds.statusText;
						TextView statusText = ViewBindings.findChildViewById(view, id);
						if (statusText != null) {
							id = ViewIds.cardContentLayout;
							LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
							if (contentLayout != null) {
								return new UserCardBinding((LinearLayout) view, nameText, subtitleText, avatar, detailText, statusText, contentLayout);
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
