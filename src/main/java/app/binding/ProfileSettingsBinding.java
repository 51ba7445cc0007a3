/*
 * Gives typed access to twelve required children of the layout ColorIds.profileSettings, plus its
 * LinearLayout root. These are two avatar views, six LinearLayout rows, two SwitchView toggles, a
 * status text and a SmartRefreshLayout. inflate builds the view tree and passes it to bind, and
 * bind may also be called directly on a view that is already inflated. bind fetches each child by
 * id in declaration order; the first missing one ends the search with a NullPointerException
 * naming that id, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.base.ui.components.AvatarView;
import com.chat.base.ui.components.SwitchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.ColorIds;
import app.res.ViewIds;

public final class ProfileSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * avatarImage and avatarView come from two separate ids, ViewIds.avatarImage and
     * ViewIds.avatarView, and must be distinct views of their respective types.
     */
    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final LinearLayout nameRow;

    @NonNull
    public final LinearLayout phoneRow;

    @NonNull
    public final LinearLayout emailRow;

    @NonNull
    public final LinearLayout genderRow;

    @NonNull
    public final LinearLayout birthdayRow;

    /**
     * muteSwitch and pinSwitch share the SwitchView type, so only their ids (ViewIds.muteSwitch
     * and ViewIds.pinSwitch) tell them apart.
     */
    @NonNull
    public final SwitchView muteSwitch;

    @NonNull
    public final TextView statusText;

    /**
     * Found as a descendant of the root; the root itself must still be a LinearLayout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout blacklistRow;

    @NonNull
    public final SwitchView pinSwitch;

    /**
     * Private, so bind is the only way to create an instance, and bind passes only non-null views.
     */
    private ProfileSettingsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView avatarImage,
                                   @NonNull AvatarView avatarView, @NonNull LinearLayout nameRow,
                                   @NonNull LinearLayout phoneRow, @NonNull LinearLayout emailRow,
                                   @NonNull LinearLayout genderRow, @NonNull LinearLayout birthdayRow,
                                   @NonNull SwitchView muteSwitch, @NonNull TextView statusText,
                                   @NonNull SmartRefreshLayout refreshLayout,
                                   @NonNull LinearLayout blacklistRow, @NonNull SwitchView pinSwitch) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.avatarView = avatarView;
        this.nameRow = nameRow;
        this.phoneRow = phoneRow;
        this.emailRow = emailRow;
        this.genderRow = genderRow;
        this.birthdayRow = birthdayRow;
        this.muteSwitch = muteSwitch;
        this.statusText = statusText;
        this.refreshLayout = refreshLayout;
        this.blacklistRow = blacklistRow;
        this.pinSwitch = pinSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent supplies layout params only; a true attachToParent with a null parent fails
        // at addView with a NullPointerException.
        View root = inflater.inflate(ColorIds.profileSettings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileSettingsBinding bind(@NonNull View rootView) {
        // viewId always holds the id currently being looked up, so after a failed check it names
        // the missing view.
        int viewId = ViewIds.avatarImage;
        AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, viewId);
        if (avatarImage != null) {
            viewId = ViewIds.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, viewId);
            if (avatarView != null) {
                viewId = ViewIds.nameRow;
                LinearLayout nameRow = ViewBindings.findChildViewById(rootView, viewId);
                if (nameRow != null) {
                    viewId = ViewIds.phoneRow;
                    LinearLayout phoneRow = ViewBindings.findChildViewById(rootView, viewId);
                    if (phoneRow != null) {
                        viewId = ViewIds.emailRow;
                        LinearLayout emailRow = ViewBindings.findChildViewById(rootView, viewId);
                        if (emailRow != null) {
                            viewId = ViewIds.genderRow;
                            LinearLayout genderRow = ViewBindings.findChildViewById(rootView, viewId);
                            if (genderRow != null) {
                                viewId = ViewIds.birthdayRow;
                                LinearLayout birthdayRow = ViewBindings.findChildViewById(rootView, viewId);
                                if (birthdayRow != null) {
                                    viewId = ViewIds.muteSwitch;
                                    SwitchView muteSwitch = ViewBindings.findChildViewById(rootView, viewId);
                                    if (muteSwitch != null) {
                                        viewId = ViewIds.statusText;
                                        TextView statusText = ViewBindings.findChildViewById(rootView, viewId);
                                        if (statusText != null) {
                                            viewId = ViewIds.refreshLayout;
                                            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, viewId);
                                            if (refreshLayout != null) {
                                                viewId = ViewIds.blacklistRow;
                                                LinearLayout blacklistRow = ViewBindings.findChildViewById(rootView, viewId);
                                                if (blacklistRow != null) {
                                                    viewId = ViewIds.pinSwitch;
                                                    SwitchView pinSwitch = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (pinSwitch != null) {
                                                        // The root is cast only after all twelve children
                                                        // are found; a root of another type fails here with
                                                        // ClassCastException.
                                                        return new ProfileSettingsBinding((LinearLayout) rootView, avatarImage,
                                                                avatarView, nameRow, phoneRow, emailRow, genderRow, birthdayRow,
                                                                muteSwitch, statusText, refreshLayout, blacklistRow, pinSwitch);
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

        // For example, if every row up to birthdayRow is found but muteSwitch is not, viewId is
        // ViewIds.muteSwitch and the message carries its resource name; later ids such as
        // pinSwitch are never checked.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
