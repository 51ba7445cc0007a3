/*
 * Concrete binding for the chat layout: it finds every view once, hands the views to
 * ChatPanelBinding and keeps a dirty flag that data binding reads. A static table maps view ids to
 * slots in an array that mapBindings fills from the root. The private constructor then casts each
 * slot to its field type, and builds the two nested bindings only when their views exist. No
 * variables or observable fields are bound, so a rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ChatPanelBindingImpl extends ChatPanelBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Maps each view id to its index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2, and slots 0 and 1 are not in this table, so mapBindings can fill them
        // only from view tags, not from ids.
        sViewsWithIds.put(ViewIds.includedHeader, 2);
        sViewsWithIds.put(ViewIds.inputBar, 3);
        sViewsWithIds.put(ViewIds.panelSwitchLayout, 4);
        sViewsWithIds.put(ViewIds.contentContainer, 5);
        sViewsWithIds.put(ViewIds.attachButton, 6);
        sViewsWithIds.put(ViewIds.blurBackground, 7);
        sViewsWithIds.put(ViewIds.recyclerView, 8);
        sViewsWithIds.put(ViewIds.recordFrame, 9);
        sViewsWithIds.put(ViewIds.mentionContainer, 10);
        sViewsWithIds.put(ViewIds.emojiContainer, 11);
        sViewsWithIds.put(ViewIds.toolsRow, 12);
        sViewsWithIds.put(ViewIds.titleText, 13);
        sViewsWithIds.put(ViewIds.voiceFrame, 14);
        sViewsWithIds.put(ViewIds.bottomBar, 15);
        sViewsWithIds.put(ViewIds.emojiPanelFrame, 16);
        sViewsWithIds.put(ViewIds.panelFrame, 17);
        sViewsWithIds.put(ViewIds.inputContainer, 18);
        sViewsWithIds.put(ViewIds.voiceButton, 19);
        sViewsWithIds.put(ViewIds.messageInput, 20);
        sViewsWithIds.put(ViewIds.sendText, 21);
        sViewsWithIds.put(ViewIds.emojiButton, 22);
        sViewsWithIds.put(ViewIds.moreButton, 23);
        sViewsWithIds.put(ViewIds.cameraButton, 24);
        sViewsWithIds.put(ViewIds.divider, 25);
        sViewsWithIds.put(ViewIds.backButton, 26);
        sViewsWithIds.put(ViewIds.suggestionList, 27);
        sViewsWithIds.put(ViewIds.panelContainer, 28);
        sViewsWithIds.put(ViewIds.panelView, 29);
    }

    /**
     * Starts at -1 (all bits set), so pending work is reported even before the constructor's
     * invalidateAll narrows it to 1; read and written only under this object's lock.
     */
    private long mDirtyFlags = -1L;
    public ChatPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the length of the bindings array, covering slots 0 through 29; 29 is the highest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ChatPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which tracks nothing. Slot 1 becomes
        // replyBar and slot 0 becomes quoteContainer. The nested bindings in slots 3 and 2 are
        // built only when the slot is non-null; otherwise the field stays null.
        super(bindingComponent, root, 0
            , (com.chat.base.views.blurview.ShapeBlurView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[16]
            , bindings[3] != null ? InputBarBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[18]
            , (com.effective.android.panel.view.content.RelativeContentContainer) bindings[5]
            , (com.chat.base.ui.components.ContactEditText) bindings[20]
            , (android.view.View) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.effective.android.panel.view.panel.PanelContainer) bindings[28]
            , (com.effective.android.panel.view.panel.PanelView) bindings[29]
            , (com.effective.android.panel.view.PanelSwitchLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , bindings[2] != null ? IncludedHeaderBinding.bind((android.view.View) bindings[2]) : null
            );
        // Clears the tags on the two views found by tag, then tags the root with this binding so
        // the binding can later be looked up from the root view.
        this.replyBar.setTag(null);
        this.quoteContainer.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it schedules sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock because hasPendingBindings and executeBindings read and
                // reset the same flag.
                mDirtyFlags = 0x1L;
        }
        // Requested outside the synchronized block, after the flag change is made.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId and value, null included.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, so field updates never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. There is nothing to write to the views, and afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
