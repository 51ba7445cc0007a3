/*
 * Chat message provider that draws a fixed empty layout: binding adds no events, no custom view is
 * created, and it supplies only its layout id and a constant view type.
 */
package app.chat.redpacket

import android.view.View
import android.view.ViewGroup
import chatres.R
import com.chat.base.msgitem.WKChatBaseProvider
import com.chat.base.msgitem.WKChatIteMsgFromType
import msgentity.UiChatMsgItem

class EmptyMsgProvider : WKChatBaseProvider() {
    protected override fun onBindEvents(
        position: Int,
        parentView: View,
        item: UiChatMsgItem,
        from: WKChatIteMsgFromType
    ) {
    }

    override val layoutId: Int
        get() {
            return R.layout.empty_msg
        }

    override val itemViewType: Int
        get() {
            return -1
        }

    protected override fun createView(parentView: ViewGroup, from: WKChatIteMsgFromType): View? {
        return null
    }
}
