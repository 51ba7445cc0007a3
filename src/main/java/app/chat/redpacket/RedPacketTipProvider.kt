/*
 * Chat message provider that renders a red-packet claim tip as one styled line. convert takes the
 * tip text from getClaimTipText and trims the "fully claimed" suffix in personal chats. It then
 * wraps the whole text in a rounded background span and colours the first occurrence of the
 * keyword. A tap on the background resets the chat controller. The other overrides only give a
 * layout id, a constant view type and a null custom view.
 */
package app.chat.redpacket

import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chat.base.msg.ChatAdapter
import com.chat.base.msgitem.WKChatBaseProvider
import com.chat.base.msgitem.WKChatIteMsgFromType
import com.chat.base.utils.DpUtils
import com.chat.base.ui.components.RoundedBackgroundSpan
import com.chat.uikit.chat.msgmodel.WKRedPacketClaimTipContent
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xinbida.wukongim.entity.WKChannelType
import msgentity.UiChatMsgItem
import org.json.JSONObject
import packetres.R

class RedPacketTipProvider : WKChatBaseProvider() {
    // 【红包】关键字
    private val keyword = "红包"

    // 【红包】颜色
    private val color = Color.parseColor("#FA9D3B")

    protected override fun onBindEvents(
        position: Int,
        parentView: View,
        item: UiChatMsgItem,
        from: WKChatIteMsgFromType
    ) {
    }

    override val layoutId: Int
        get() {
            return R.layout.red_packet_tip
        }

    override val itemViewType: Int
        get() {
            return 1010
        }

    protected override fun createView(parentView: ViewGroup, from: WKChatIteMsgFromType): View? {
        return null
    }

    override fun convert(helper: BaseViewHolder, item: UiChatMsgItem) {
        super.convert(helper, item)

        helper.getView<View>(R.id.bgView).setOnClickListener {
            // Safe cast: when the adapter is not a ChatAdapter, the tap does nothing.
            val chatAdapter = getAdapter() as? ChatAdapter
            chatAdapter?.getChatController()?.reset()
        }

        val tvContent = helper.getView<TextView>(R.id.tvRedPacket)

        var text = getClaimTipText(item)
        // getClaimTipText returns null when no usable text exists; falling back to an empty string
        // renders an empty line instead of failing below.
        if (text == null) {
            text = ""
        }
        // In a personal chat the "fully claimed" suffix is removed, in both its Chinese and English
        // forms, and the result is trimmed.
        if (item.msg.channelType == WKChannelType.PERSONAL) {
            text = text.replace(",你的红包已被领完", "").replace(", your red packet has been fully claimed", "").trim()
        }

        // Shadow colour 0 is fully transparent, so no shadow is visible.
        tvContent.setShadowLayer(DpUtils.dp(5f), 0f, 0f, 0)
        val ssContent = SpannableString(text)
        val bgSpan = RoundedBackgroundSpan(
            ContextCompat.getColor(
                context,
                R.color.tip_bg
            ),
            DpUtils.dp(5f),
            DpUtils.dp(10f)
        )
        // Covers the whole text; for an empty text the span has zero length.
        ssContent.setSpan(bgSpan, 0, text.length, 0)

        // Only the first occurrence is coloured: for "A领取了红包" idx is 4 and the span covers 4 to 6.
        val idx = text.indexOf(keyword)
        if (idx >= 0) {
            ssContent.setSpan(ForegroundColorSpan(color), idx, idx + keyword.length, 0)
        }

        tvContent.setText(ssContent)
    }

    /**
     * Prefers the typed claim-tip model; when that model has no text, it returns null without
     * reading the raw content. Otherwise it parses msg.content as JSON and returns its "content"
     * field, or "" if the field is absent. Empty or unparsable content gives null, and a null msg
     * gives "".
     */
    private fun getClaimTipText(item: UiChatMsgItem): String? {
        if (item.msg == null) return ""

        val cm = item.msg.baseContentMsgModel
        if (cm is WKRedPacketClaimTipContent) {
            val content = cm.content
            if (content != null && !TextUtils.isEmpty(content)) {
                return content
            }
            return null
        }

        if (!TextUtils.isEmpty(item.msg.content)) {
            try {
                val jsonObject = JSONObject(item.msg.content)
                return jsonObject.optString("content", "")
            } catch (ignored: Exception) {
            }
        }

        return null
    }
}
