/*
 * Chat message provider for a forwarded-message notice. convert looks up the message's channel,
 * builds a "forwarded from" line and writes it into leftView. It then configures a gray TipDialog
 * anchored on that view. The dialog's confirm path resets the chat controller, opens a contact
 * picker and forwards to the chosen channel through MsgForwardManager, reporting the outcome as a
 * toast. The other overrides only supply a layout id, a constant view type and a null custom view.
 */
package app.chat.redpacket

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import chatres.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.msg.ChatAdapter
import com.chat.base.msgitem.WKChatBaseProvider
import com.chat.base.msgitem.WKChatIteMsgFromType
import com.chat.base.utils.ContactPicker
import com.chat.base.utils.ToastUtils
import com.chat.base.views.TipDialog
import com.xinbida.wukongim.WKIM
import dialogs.DialogStyle
import forward.MsgForwardManager
import msgentity.UiChatMsgItem

class ForwardMsgProvider : WKChatBaseProvider() {
    override fun convert(helper: BaseViewHolder, item: UiChatMsgItem) {
        super.convert(helper, item)
        val channel =
            WKIM.getInstance().getChannelManager().getChannel(item.msg.channelID, item.msg.channelType)
        // Stays empty when the channel is not found locally, so the formatted line then shows an
        // empty name.
        var channelName = ""
        if (channel != null) {
            // A non-empty remark takes precedence over the channel's own name.
            if (TextUtils.isEmpty(channel.channelRemark)) {
                channelName = channel.channelName
            } else {
                channelName = channel.channelRemark
            }
        }
        val content: String =
            String.format(context.getString(R.string.chat_forward_msg_from), channelName)
        helper.setText(R.id.leftView, content)
        TipDialog().setStyle(DialogStyle.GRAY_STYLE)
            .setCancelable(true)
            .setTitle(context.getString(R.string.dialog_forward))
            .setContent(content)
            .setAnchor(helper.getView(R.id.leftView))
            .setOnConfirm { _, _ ->
                (getAdapter() as ChatAdapter).getChatController().reset()
                // The picker callback receives the chosen channel id, which becomes the forward
                // target alongside the source message's channel id. Only status 200 counts as
                // success; any other status shows the message text returned by the forward call.
                ContactPicker.getInstance().showPicker(
                    context,
                    context.getString(R.string.choose),
                    context.getString(R.string.msg_select),
                    "",
                    "",
                    20
                ) { channelId ->
                    MsgForwardManager.getInstance().forward(
                        item.msg.channelID,
                        "",
                        channelId
                    ) { status, message ->
                        if (status == 200) ToastUtils.getInstance()
                            .showToast(context.getString(R.string.forward_success))
                        else ToastUtils.getInstance().showToast(message)
                    }
                }
            }
    }

    protected override fun onBindEvents(
        position: Int,
        parentView: View,
        item: UiChatMsgItem,
        from: WKChatIteMsgFromType
    ) {
    }

    override val layoutId: Int
        get() {
            return R.layout.forward_msg
        }

    override val itemViewType: Int
        get() {
            return -9
        }

    protected override fun createView(parentView: ViewGroup, from: WKChatIteMsgFromType): View? {
        return null
    }
}
