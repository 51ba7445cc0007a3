/*
 * Row logic shared by the chat message providers that ChatAdapter uses. convert chooses the sender
 * side by comparing the message's fromUID with WKIM's login uid. It then reuses or replaces the
 * content view in the row's slot and runs the three hooks in a fixed order: placement, content,
 * listeners. Two view tags on the slot remember its current view and side; that is the only state
 * kept from one bind to the next. getMsgBgType picks a bubble shape from the neighbouring
 * messages, and both the row click and setBubbleListener lead to the ChatController's reset.
 */
package com.chat.base.msgitem

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.msg.ChatAdapter
import com.chat.uikit.R
import com.xinbida.wukongim.WKIM
import com.xinbida.wukongim.entity.WKMsg
import entity.UiChatMsgItemEntity

/**
 * Base of the chat row providers. convert inflates the row from layoutId (by default a row with a
 * content slot), places the view that getChatViewItem makes into the slot, then calls setData,
 * bindContent and setItemListeners with the row view and the sender side of the message.
 * getChatViewItem and createView are one hook under two names, as are bindContent and onBindEvents:
 * a provider overrides either name.
 */
abstract class WKChatBaseProvider : BaseItemProvider<UiChatMsgItemEntity>() {

    override val layoutId: Int
        get() = R.layout.chat_msg_item

    override fun convert(helper: BaseViewHolder, item: UiChatMsgItemEntity) {
        val rowView = helper.itemView
        // Worked out once per bind; it decides whether the view is reused below and is passed to
        // all three hooks.
        val from = getFromType(item.wkMsg)
        // When the row has no chatMsgContent child, the row itself becomes the slot if it is a
        // ViewGroup; if it is not, no view is placed and only the hooks run.
        val slot = rowView.findViewById<ViewGroup>(R.id.chatMsgContent)
            ?: (rowView as? ViewGroup)
        // The slot keeps the view made for the last sender side; another side makes a new one.
        if (slot != null && slot.getTag(R.id.chatMsgContent) != from) {
            // On a first bind the tag is null, which never equals a side, so a view is always made
            // then.
            val chatView = getChatViewItem(slot, from)
            (slot.getTag(R.id.chatMsgRow) as? View)?.let { slot.removeView(it) }
            // A null view adds nothing, but the tags below are still set, so the next bind on the
            // same side does not ask again.
            if (chatView != null) {
                slot.addView(chatView)
            }
            slot.setTag(R.id.chatMsgRow, chatView)
            slot.setTag(R.id.chatMsgContent, from)
        }
        // Subtracts the header rows so that position indexes the adapter's data; with one header,
        // layout position 5 becomes 4.
        val position = helper.layoutPosition - (getAdapter()?.headerLayoutCount ?: 0)
        setData(rowView, item, from)
        bindContent(position, rowView, item, from)
        // Runs last, so the default reset listener replaces any click listener that bindContent
        // put on the row view.
        setItemListeners(position, rowView, item, from)
    }

    /** The message view placed into the row; by default what createView makes. */
    open fun getChatViewItem(parentView: ViewGroup, type: WKChatIteMsgFromType): View? {
        // convert adds the returned view to parentView, so it must not already have a parent;
        // adding a view that has one throws IllegalStateException.
        return createView(parentView, type)
    }

    protected open fun createView(parentView: ViewGroup, from: WKChatIteMsgFromType): View? {
        // Returning null leaves the slot empty for this side.
        return null
    }

    /** Binds the item to the row; by default what onBindEvents does. */
    open fun bindContent(position: Int, parentView: View, item: UiChatMsgItemEntity, type: WKChatIteMsgFromType) {
        onBindEvents(position, parentView, item, type)
    }

    protected open fun onBindEvents(
        position: Int,
        parentView: View,
        item: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType
    ) {
    }

    /** Puts the message on the sender's side of the row: own messages right, others left. */
    open fun setData(parentView: View, item: UiChatMsgItemEntity, type: WKChatIteMsgFromType) {
        // Only a chatMsgContent view that is a LinearLayout gets a gravity; any other slot keeps
        // its own layout.
        val slot = parentView.findViewById<View>(R.id.chatMsgContent)
        if (slot is LinearLayout) {
            slot.gravity = when (type) {
                WKChatIteMsgFromType.SEND -> Gravity.END
                WKChatIteMsgFromType.RECEIVED -> Gravity.START
                else -> Gravity.CENTER_HORIZONTAL
            }
        }
    }

    /** A tap on the row outside its message resets the chat screen (closes the keyboard). */
    open fun setItemListeners(position: Int, parentView: View, item: UiChatMsgItemEntity, type: WKChatIteMsgFromType) {
        // Set again on every bind, so a recycled row never keeps an earlier listener.
        parentView.setOnClickListener { resetChat() }
    }

    /** Touching the bubble resets the chat screen too; the bubble's own click still runs. */
    @SuppressLint("ClickableViewAccessibility")
    fun setBubbleListener(bubbleView: View, item: UiChatMsgItemEntity) {
        bubbleView.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                resetChat()
            }
            // Returning false leaves the event unconsumed, so the bubble's own click and
            // long-click handling still receive it.
            false
        }
    }

    /**
     * Place of cur in the run of bubbles around it: a neighbour from the same sender, both being
     * bubbles, joins it.
     */
    fun getMsgBgType(previousMsg: WKMsg?, cur: WKMsg?, nextMsg: WKMsg?): WKMsgBgType {
        // For example, with messages from A, A, B, the first A is TOP, the second A BOTTOM and B
        // SINGLE; a null neighbour or a tip always breaks the run.
        val joinsPrevious = sameRun(previousMsg, cur)
        val joinsNext = sameRun(cur, nextMsg)
        return when {
            joinsPrevious && joinsNext -> WKMsgBgType.CENTER
            joinsPrevious -> WKMsgBgType.BOTTOM
            joinsNext -> WKMsgBgType.TOP
            else -> WKMsgBgType.SINGLE
        }
    }

    private fun sameRun(a: WKMsg?, b: WKMsg?): Boolean {
        // The !! operators cannot fail, because isBubble returns false for null before they are
        // reached.
        return isBubble(a) && isBubble(b) && a!!.fromUID == b!!.fromUID
    }

    /** Messages with a sender and a content type below 1000 are bubbles; tips (1000+, local rows below 1) are not. */
    private fun isBubble(msg: WKMsg?): Boolean {
        // For example, type 1 with a sender is a bubble; types 0 and 1000 are not, nor is any
        // message without a fromUID.
        return msg != null && !TextUtils.isEmpty(msg.fromUID) && msg.type in 1..999
    }

    private fun getFromType(msg: WKMsg?): WKChatIteMsgFromType {
        if (msg == null || TextUtils.isEmpty(msg.fromUID)) {
            return WKChatIteMsgFromType.SYSTEM
        }
        // Compares with WKIM's loginUid, which AppConfig keeps equal to its uid through
        // setLoginUser.
        return if (msg.fromUID == WKIM.getInstance().loginUid) WKChatIteMsgFromType.SEND
        else WKChatIteMsgFromType.RECEIVED
    }

    /**
     * Does nothing when the provider is not attached to a ChatAdapter or the adapter has no
     * controller.
     */
    private fun resetChat() {
        (getAdapter() as? ChatAdapter)?.getChatController()?.reset()
    }
}
