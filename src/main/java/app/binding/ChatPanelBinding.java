/*
 * Holds final references to the views of a chat screen layout (message list, input field and its
 * buttons, emoji and panel containers, reply and mention areas, title bar) so callers reach them
 * without lookups. The class is abstract: a subclass finds the views and hands them to the
 * protected constructor. That constructor passes the binding component, root view and local field
 * count to ViewDataBinding, then stores every reference. Two members hold bindings of nested
 * layouts rather than views, and these may be null.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.ui.components.ContactEditText;
import com.chat.base.views.blurview.ShapeBlurView;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

public abstract class ChatPanelBinding extends ViewDataBinding {
    @NonNull
    public final ShapeBlurView blurBackground;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final LinearLayout emojiContainer;
    @NonNull
    public final FrameLayout emojiPanelFrame;
    /**
     * Binding of a nested layout, built from the view in that slot; null when the layout has no
     * such view, so callers must check it before use.
     */
    @Nullable
    public final InputBarBinding inputBarBinding;
    @NonNull
    public final LinearLayout inputContainer;
    /**
     * Typed as the panel library's RelativeContentContainer, so the view at this position must be
     * that class or the subclass's cast fails.
     */
    @NonNull
    public final RelativeContentContainer contentContainer;
    @NonNull
    public final ContactEditText messageInput;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView emojiButton;
    @NonNull
    public final FrameLayout voiceFrame;
    @NonNull
    public final AppCompatImageView voiceButton;
    @NonNull
    public final TextView sendText;
    @NonNull
    public final AppCompatImageView moreButton;
    @NonNull
    public final AppCompatImageView attachButton;
    @NonNull
    public final AppCompatImageView cameraButton;
    @NonNull
    public final PanelContainer panelContainer;
    @NonNull
    public final PanelView panelView;
    @NonNull
    public final PanelSwitchLayout panelSwitchLayout;
    @NonNull
    public final FrameLayout panelFrame;
    @NonNull
    public final LinearLayout toolsRow;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final FrameLayout recordFrame;
    /**
     * Unlike most fields, replyBar and quoteContainer receive views that the subclass reaches by
     * tag rather than by id.
     */
    @NonNull
    public final RelativeLayout replyBar;
    @NonNull
    public final LinearLayout quoteContainer;
    @NonNull
    public final LinearLayout mentionContainer;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView suggestionList;
    /**
     * Like inputBarBinding, a nested binding that is null when its view is absent.
     */
    @Nullable
    public final IncludedHeaderBinding includedHeaderBinding;

    /**
     * Arguments are matched to fields purely by position. Six are AppCompatImageView, six are
     * LinearLayout and four are FrameLayout, so a caller that swaps two of the same type still
     * compiles but wires the wrong view to a field.
     */
    protected ChatPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ShapeBlurView blurBackground, LinearLayout bottomBar, LinearLayout emojiContainer,
                               FrameLayout emojiPanelFrame, InputBarBinding inputBarBinding, LinearLayout inputContainer,
                               RelativeContentContainer contentContainer, ContactEditText messageInput,
                               View divider, AppCompatImageView emojiButton, FrameLayout voiceFrame,
                               AppCompatImageView voiceButton, TextView sendText, AppCompatImageView moreButton,
                               AppCompatImageView attachButton, AppCompatImageView cameraButton,
                               PanelContainer panelContainer, PanelView panelView,
                               PanelSwitchLayout panelSwitchLayout, FrameLayout panelFrame,
                               LinearLayout toolsRow, RecyclerView messageList, FrameLayout recordFrame,
                               RelativeLayout replyBar, LinearLayout quoteContainer, LinearLayout mentionContainer,
                               AppCompatImageView backButton, TextView titleText,
                               RecyclerView suggestionList, IncludedHeaderBinding includedHeaderBinding) {
        // _localFieldCount is passed through untouched; it must agree with the observable fields
        // the subclass handles in onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);

        this.blurBackground = blurBackground;
        this.bottomBar = bottomBar;
        this.emojiContainer = emojiContainer;
        this.emojiPanelFrame = emojiPanelFrame;
        this.inputBarBinding = inputBarBinding;
        this.inputContainer = inputContainer;
        this.contentContainer = contentContainer;
        this.messageInput = messageInput;
        this.divider = divider;
        this.emojiButton = emojiButton;
        this.voiceFrame = voiceFrame;
        this.voiceButton = voiceButton;
        this.sendText = sendText;
        this.moreButton = moreButton;
        this.attachButton = attachButton;
        this.cameraButton = cameraButton;
        this.panelContainer = panelContainer;
        this.panelView = panelView;
        this.panelSwitchLayout = panelSwitchLayout;
        this.panelFrame = panelFrame;
        this.toolsRow = toolsRow;
        this.messageList = messageList;
        this.recordFrame = recordFrame;
        this.replyBar = replyBar;
        this.quoteContainer = quoteContainer;
        this.mentionContainer = mentionContainer;
        this.backButton = backButton;
        this.titleText = titleText;
        this.suggestionList = suggestionList;
        this.includedHeaderBinding = includedHeaderBinding;
    }

}
