/*
 * Renders a red packet chat message as a bubble with a greeting, an icon and a status line, and
 * handles taps on it. The status comes from the shared RedPacketIdStore flags (received, expired,
 * finished), keyed by packetId. bindContent reads those flags for the status text, and setData
 * reads them again to pick the bubble background. A tap loads the packet detail, writes the server
 * status back into the store, and then opens either the detail screen or a claim dialog.
 * Afterwards it asks the chat adapter to rebind the matching row, so the updated flags are shown.
 */
package app.chat.redpacket

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chat.base.common.RedPacketIdStore
import com.chat.base.common.RedPacketModel
import com.chat.base.config.AppConfig
import com.chat.base.entity.RedPacketDetail
import com.chat.base.msg.ChatAdapter
import com.chat.base.msgitem.WKChatBaseProvider
import com.chat.base.msgitem.WKChatIteMsgFromType
import com.chat.base.msgitem.WKMsgBgType
import com.chat.base.utils.ToastUtils
import com.chat.base.views.BubbleLayout
import com.chat.uikit.chat.msgmodel.WKRedPacketContent
import com.chat.uikit.chat.redpacket.RedPacketDetailActivity
import com.xinbida.wukongim.WKIM
import com.xinbida.wukongim.entity.WKChannelType
import app.redpacket.RedPacketClaimDialog
import entity.UiChatMsgItemEntity
import res.R

/**
 * 聊天中的红包消息 Provider
 */
class RedPacketProvider : WKChatBaseProvider() {
    /**
     * The same value 15 is also passed to setStyle in setData.
     */
    override val itemViewType: Int
        get() = 15

    override fun getChatViewItem(parentView: ViewGroup, type: WKChatIteMsgFromType): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.red_packet_chat_item, parentView, false)
    }

    override fun setData(parentView: View, item: UiChatMsgItemEntity, type: WKChatIteMsgFromType) {
        super.setData(parentView, item, type)
        // The background type depends on the previous and next messages as well as on this one.
        val bgType: WKMsgBgType = getMsgBgType(item.previousMsg, item.wkMsg, item.nextMsg)
        val bubbleLayout = parentView.findViewById<BubbleLayout>(R.id.bubbleLayout)
        bubbleLayout.setStyle(bgType, type, 15)
        // A safe cast is used here, so content that is not a red packet simply keeps the unopened
        // background.
        val redPacketContent = item.wkMsg.baseContentMsgModel as? WKRedPacketContent
        var isOpened = false
        if (redPacketContent != null) {
            val idStore = RedPacketIdStore.getInstance()
            // Any one of the three flags is enough to count the packet as opened.
            if (idStore.isReceived(redPacketContent.packetId)
                || idStore.isExpired(redPacketContent.packetId)
                || idStore.isFinished(redPacketContent.packetId)) {
                isOpened = true
            }
        }
        // 已领取、已退回或已领完的红包使用另一种气泡背景
        bubbleLayout.setBubbleBgDrawable(
            ContextCompat.getDrawable(
                context,
                if (isOpened) R.drawable.red_packet_bubble_opened else R.drawable.red_packet_bubble
            )
        )
    }

    override fun setItemListeners(position: Int, parentView: View, item: UiChatMsgItemEntity, type: WKChatIteMsgFromType) {
        super.setItemListeners(position, parentView, item, type)
        val bubbleLayout = parentView.findViewById<BubbleLayout>(R.id.bubbleLayout)
        setBubbleListener(bubbleLayout!!, item)
    }

    override fun bindContent(position: Int, parentView: View, item: UiChatMsgItemEntity, type: WKChatIteMsgFromType) {
        val bubbleLayout = parentView.findViewById<BubbleLayout>(R.id.bubbleLayout)
        val tvGreeting = parentView.findViewById<TextView>(R.id.tvGreeting)
        val tvStatus: TextView? = parentView.findViewById<TextView>(R.id.tvStatus)
        val ivIcon = parentView.findViewById<ImageView>(R.id.ivIcon)

        val redPacketContent = item.wkMsg.baseContentMsgModel as WKRedPacketContent
        val idStore = RedPacketIdStore.getInstance()
        // The flags are checked in the order received, expired, finished. For example, a packet
        // that is both received and finished shows the claimed text, not the all-claimed text.
        val isReceived = idStore.isReceived(redPacketContent.packetId)
        val isExpired = idStore.isExpired(redPacketContent.packetId)
        val isFinished = idStore.isFinished(redPacketContent.packetId)

        // 设置状态文案
        if (isReceived) {
            tvStatus?.visibility = View.VISIBLE
            tvStatus?.text = context.getString(R.string.has_claimed)
        } else if (isExpired) {
            tvStatus?.visibility = View.VISIBLE
            tvStatus?.text = context.getString(R.string.was_refunded)
        } else if (isFinished) {
            tvStatus?.visibility = View.VISIBLE
            tvStatus?.text = context.getString(R.string.all_claimed)
        } else {
            tvStatus?.visibility = View.GONE
        }

        // 设置祝福语
        if (!TextUtils.isEmpty(redPacketContent.greeting)) {
            // A null or empty greeting falls back to the default string resource.
            tvGreeting.text = redPacketContent.greeting
        } else {
            tvGreeting.text = context.getString(R.string.tv_red_hong)
        }

        // 设置红包图标
        ivIcon.setImageResource(R.mipmap.hongbao)


        // 设置对话泡数据
        setData(parentView, item, type)

        // These values are captured at bind time, and the click handler uses them rather than the
        // item. A null channelID becomes an empty string.
        val senderName = getSenderDisplayName(item, type)
        val channelId = item.wkMsg.channelID ?: ""
        val channelType = item.wkMsg.channelType
        // 设置点击事件
        bubbleLayout.setOnClickListener { v ->
            handleBubbleClick(redPacketContent, senderName, channelId, channelType, v)
        }
    }

    /**
     * 获取红包发送者的对外展示昵称（用于领取弹窗）
     */
    private fun getSenderDisplayName(item: UiChatMsgItemEntity, type: WKChatIteMsgFromType): String {
        // For the user's own messages, the name comes from the current user's personal channel:
        // its remark, else its name, else an empty string. For received messages, the order is:
        // sender channel remark, then member remark, then memberRemark, then sender channel name,
        // then memberName. For example, with no remarks and a channel named A, the result is A.
        val msg = item.wkMsg
        if (type == WKChatIteMsgFromType.SEND) {
            val channel = WKIM.getInstance().channelManager.getChannel(AppConfig.getInstance().getUid(), WKChannelType.PERSONAL)
            if (channel != null && !TextUtils.isEmpty(channel.channelRemark)) {
                return channel.channelRemark
            }
            if (channel != null && !TextUtils.isEmpty(channel.channelName)) {
                return channel.channelName
            }
            return ""
        }
        var result = ""
        val fromChannel = msg.from
        if (fromChannel != null && !TextUtils.isEmpty(fromChannel.channelRemark)) {
            result = fromChannel.channelRemark
        }
        if (TextUtils.isEmpty(result)) {
            val memberOfFrom = msg.memberOfFrom
            if (memberOfFrom != null) {
                result = memberOfFrom.remark ?: ""
                if (TextUtils.isEmpty(result)) {
                    result = memberOfFrom.memberRemark ?: ""
                }
            }
        }
        if (TextUtils.isEmpty(result) && msg.from != null && !TextUtils.isEmpty(msg.from.channelName)) {
            result = msg.from.channelName
        }
        if (TextUtils.isEmpty(result) && msg.memberOfFrom != null
            && !TextUtils.isEmpty(msg.memberOfFrom.memberName)) {
            return msg.memberOfFrom.memberName
        }
        return result
    }

    /**
     * 处理气泡点击事件
     */
    private fun handleBubbleClick(content: WKRedPacketContent, senderName: String, channelId: String, channelType: Byte, view: View) {
        // onDone runs only when the detail screen is opened directly or when the dialog invokes
        // its callback. A failed load, or an activity that is already closing, never refreshes the
        // row.
        requestRedPacket(content.packetId, senderName, channelId, channelType) {
            refreshAfterOpen(content)
        }
    }

    /**
     * 打开红包后刷新对应 item 状态
     */
    private fun refreshAfterOpen(content: WKRedPacketContent) {
        refreshRedPacketItem(content.packetId)
    }

    /**
     * 请求红包详情，并根据结果打开详情页或领取弹窗；失败时提示错误信息
     */
    private fun requestRedPacket(packetId: String, senderName: String, channelId: String, channelType: Byte, onDone: () -> Unit) {
        // An empty id stops the flow before any request is made. A context that is not an Activity
        // returns silently, because the claim dialog is built from an Activity.
        if (TextUtils.isEmpty(packetId)) { ToastUtils.getInstance().showToast(context.getString(R.string.red_packet_id_empty)); return }
        val activity = context as? Activity ?: return
        RedPacketModel.getInstance().loadDetail(packetId, object : RedPacketModel.RedPacketDetailCallback {
            override fun onFailure(code: Int, msg: String) {
                ToastUtils.getInstance().showToast(msg)
            }

            override fun onDetailLoaded(detail: RedPacketDetail) {
                val idStore = RedPacketIdStore.getInstance()
                val currentUid = AppConfig.getInstance().getUid()
                // This is true only when the current uid is non-empty and appears in
                // detail.receives.
                val hasReceived = !TextUtils.isEmpty(currentUid)
                        && detail.receives != null
                        && detail.receives.any { it.uid == currentUid }

                if (hasReceived) {
                    idStore.markReceived(packetId)
                }
                // Status 2 marks the packet finished and status 3 marks it expired. For either
                // status, the received flag is cleared unless this user is listed in receives, so
                // the store follows the server. Any other status leaves the finished and expired
                // flags unchanged.
                when (detail.status) {
                    2 -> { idStore.markFinished(packetId); if (!hasReceived) idStore.removeReceived(packetId) }
                    3 -> { idStore.markExpired(packetId); if (!hasReceived) idStore.removeReceived(packetId) }
                }

                val isSender = !TextUtils.isEmpty(currentUid) && currentUid == detail.senderUid
                // The target type must equal "user", ignoring case. Any other value, including
                // null, counts as not a direct message.
                val isDm = "user".equals(detail.targetType, ignoreCase = true)

                // Two cases go straight to the detail screen with the loaded detail attached: the
                // sender of a direct packet, and a direct-message receiver who already claimed it.
                // A sender in a group chat has isDm false, so they get the claim dialog instead.
                if (isSender && isDm) {
                    val intent = Intent(context, RedPacketDetailActivity::class.java)
                    intent.putExtra("packetId", packetId)
                    intent.putExtra("redPacketDetail", detail)
                    context.startActivity(intent)
                    onDone.invoke()
                    return
                }
                if (isDm && hasReceived) {
                    val intent = Intent(context, RedPacketDetailActivity::class.java)
                    intent.putExtra("packetId", packetId)
                    intent.putExtra("redPacketDetail", detail)
                    context.startActivity(intent)
                    onDone.invoke()
                    return
                }
                // A chat left before the answer came shows no dialog: its window is gone.
                if (activity.isFinishing || activity.isDestroyed) return
                // This path opens the detail screen with only the packetId, unlike the direct
                // paths above, which also pass the loaded detail.
                val proxyCallback = Runnable { startDetailActivity(this@RedPacketProvider, packetId) }
                // The row refresh runs only if the dialog invokes its last lambda.
                RedPacketClaimDialog(activity, detail, packetId, senderName, channelId, channelType, proxyCallback) { invokeCallback(onDone) }.show()
            }

            // The provider's context is used explicitly here, because this code runs inside the
            // anonymous callback object.
            private fun startDetailActivity(provider: RedPacketProvider, packetId: String) {
                val intent = Intent(provider.context, RedPacketDetailActivity::class.java)
                intent.putExtra("packetId", packetId)
                provider.context.startActivity(intent)
            }

            private fun invokeCallback(onDone: () -> Unit) {
                onDone.invoke()
            }
        })
    }


    /**
     * 刷新聊天列表中指定 packetId 对应的红包消息 item
     */
    private fun refreshRedPacketItem(packetId: String?) {
        // If there is no adapter, or it is not a ChatAdapter, nothing is refreshed.
        val adapter = getAdapter() ?: return
        if (adapter is ChatAdapter) {
            val list = adapter.data
            for (i in list.indices) {
                val entity = list.getOrNull(i) ?: continue
                val model = entity.wkMsg?.baseContentMsgModel
                if (model is WKRedPacketContent) {
                    if (model.packetId == packetId) {
                        // The rebind makes bindContent read the store flags again. The loop stops
                        // at the first match, so only one row is rebound even if the same packet
                        // appears more than once.
                        adapter.notifyItemChanged(i)
                        break
                    }
                }
            }
        }
    }

}
