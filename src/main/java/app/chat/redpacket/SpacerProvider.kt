/*
 * Provides a chat row with no content of its own, under view type -13. It supplies no view from
 * getChatViewItem and names its layout through layoutId, and binding only changes the height of
 * the row's bubbleLayout container.
 */
package app.chat.redpacket

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.chat.base.msgitem.WKChatBaseProvider
import com.chat.base.msgitem.WKChatIteMsgFromType
import com.chat.base.utils.DpUtils
import entity.UiChatMsgItemEntity
import res.R

/** 分隔 item，高度取自消息的 messageSeq，没有消息时为 50dp */
class SpacerProvider : WKChatBaseProvider() {

    override val itemViewType: Int
        get() = -13

    override fun getChatViewItem(parentView: ViewGroup, type: WKChatIteMsgFromType): View? = null

    override fun bindContent(position: Int, parentView: View, item: UiChatMsgItemEntity, type: WKChatIteMsgFromType) {
        val container = parentView.findViewById<LinearLayout>(R.id.bubbleLayout)
        val defaultHeight = DpUtils.dp2px(50.0f)
        val lp = container.layoutParams
        // messageSeq is used directly as pixels, so 120 means 120px, while the fallback is
        // converted from dp.
        lp.height = item.wkMsg?.messageSeq ?: defaultHeight
    }

    override val layoutId: Int
        get() = R.layout.chat_spacer_item
}
