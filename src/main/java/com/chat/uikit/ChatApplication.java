/*
 * Order matters in onCreate. The context holder is filled first, so later code can reach it
 * through UiKitContext or AppProvider, and the IM is initialised before the login uid, content
 * types and message listener are set on it. Incoming messages pass through notifyMessage, which
 * asks ChatManager whether their chat is open; the two static listeners hand dispatcher payloads
 * to the same ChatManager.
 */
package com.chat.uikit;

import android.app.Application;
import android.text.TextUtils;

import com.chat.base.common.AppConfigLoader;
import com.chat.base.config.AppConfig;
import com.chat.uikit.chat.msgmodel.WKRedPacketClaimTipContent;
import com.chat.uikit.chat.msgmodel.WKRedPacketContent;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKMsg;

import app.AppContextHolder;
import app.model.RedPacketClaimTip;
import chatview.ChatViewArgs;
import events.EventDispatcher;
import manager.ChatManager;
import notification.NotificationHelper;

/**
 * Starts the app: the context holder, the IM as the current user with the red packet message
 * types, the notification channels and the notice of new messages, the app config, and the
 * handlers of the chat events.
 */
public class ChatApplication extends Application {

    /** Opens the chat at a message (member search). */
    private static final EventDispatcher.Listener SHOW_CHAT_VIEW = data -> {
        // Payloads that are not ChatViewArgs, including null, are ignored.
        if (data instanceof ChatViewArgs) {
            ChatManager.getInstance().sendRequest((ChatViewArgs) data);
        }
    };

    /**
     * A packet was claimed: its bubble in an open chat of the channel shows the new state. The claim
     * tip message itself reaches the chat through the IM.
     */
    private static final EventDispatcher.Listener CLAIM_TIP = data -> {
        if (data instanceof RedPacketClaimTip) {
            RedPacketClaimTip tip = (RedPacketClaimTip) data;
            // Only the tip's channel fields and claimId are passed on.
            ChatManager.getInstance().refreshRedPacket(tip.channelId, tip.channelType, tip.claimId);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.getInstance().setContext(this);

        WKIM.getInstance().init(this);
        WKIM.getInstance().setLoginUid(AppConfig.getInstance().getUid());
        WKIM.getInstance().getMsgManager().registerContentMsg(WKRedPacketContent.class);
        WKIM.getInstance().getMsgManager().registerContentMsg(WKRedPacketClaimTipContent.class);

        // Channels are created before the message listener is added, so no notification can be
        // posted before its channel exists.
        NotificationHelper.createChannels(this);
        // The key names this listener; ChatActivity registers under its own per-instance keys, so
        // the two do not collide.
        WKIM.getInstance().getMsgManager().addOnNewMsgListener("ChatApplication", this::notifyMessage);
        AppConfigLoader.getInstance().loadAppConfig();

        // The handlers live as long as the process; a second Application in the same process (as a
        // test host makes) replaces them instead of adding a second copy.
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.unregister("chat_show_chat_view", SHOW_CHAT_VIEW);
        dispatcher.register("chat_show_chat_view", SHOW_CHAT_VIEW);
        dispatcher.unregister("insert_red_packet_claim_tip", CLAIM_TIP);
        dispatcher.register("insert_red_packet_claim_tip", CLAIM_TIP);
    }

    /** Posts a message of another user whose chat is not open, titled with the channel's remark or name. */
    private void notifyMessage(WKMsg msg) {
        // Skipped are messages with no sender, the user's own messages, and messages of a chat
        // that ChatManager reports as open.
        if (TextUtils.isEmpty(msg.fromUID) || msg.fromUID.equals(AppConfig.getInstance().getUid())
                || ChatManager.getInstance().isChatOpen(msg.channelID, msg.channelType)) {
            return;
        }
        WKChannel channel = msg.getChannelInfo();
        // With no channel info the title is the raw channelID; otherwise a non-empty remark wins
        // over the name. For example, remark "" and name "Team" give "Team".
        String title = channel == null ? msg.channelID
                : TextUtils.isEmpty(channel.channelRemark) ? channel.channelName : channel.channelRemark;
        String content = msg.baseContentMsgModel == null ? null : msg.baseContentMsgModel.getDisplayContent();
        // The id is channelID.hashCode(), so every message of one channel is posted under the same
        // id.
        NotificationHelper.INSTANCE.showMessageNotification(this, msg.channelID.hashCode(), title, content, true, true);
    }
}
