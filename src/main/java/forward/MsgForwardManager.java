/*
 * Forwards a stored message to a personal channel. forward looks the source up through find, first
 * among group channels and then personal ones, and builds a new WKMsg carrying the source's type
 * and content. It attaches the target channel, hands the message to MessageManager.sendMessage and
 * reports the outcome synchronously.
 */
package forward;

import android.text.TextUtils;

import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKChannelType;
import com.xinbida.wukongim.entity.WKMsg;

import java.util.List;

import message.MessageManager;

/**
 * Forwards messages: sends a copy of a stored message to a contact's personal channel.
 */
public class MsgForwardManager {
    private static final MsgForwardManager INSTANCE = new MsgForwardManager();

    private MsgForwardManager() {
    }

    public static MsgForwardManager getInstance() {
        return INSTANCE;
    }

    /**
     * Copies the message of fromChannelId (group or personal channel) whose clientSeq is clientSeq,
     * or its latest message when clientSeq is empty, into the personal channel toChannelId as sent
     * by the current user. The callback gets 200 and "" when sent, else 404 and why.
     */
    public void forward(String fromChannelId, String clientSeq, String toChannelId, ForwardCallback callback) {
        // When a group and a personal channel share fromChannelId, the group's message is the one
        // forwarded.
        WKMsg source = find(fromChannelId, WKChannelType.GROUP, clientSeq);
        if (source == null) {
            source = find(fromChannelId, WKChannelType.PERSONAL, clientSeq);
        }
        if (source == null) {
            callback.onResult(404, "message not found");
            return;
        }
        // Only channel, type, content and content model are set here; nothing else is copied from
        // the source.
        WKMsg copy = new WKMsg();
        copy.channelID = toChannelId;
        copy.channelType = WKChannelType.PERSONAL;
        copy.type = source.type;
        copy.content = source.content;
        copy.baseContentMsgModel = source.baseContentMsgModel;
        WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(toChannelId, WKChannelType.PERSONAL);
        // A channel the channel manager does not know is still sent to, with a bare WKChannel
        // built from the id.
        copy.setChannelInfo(channel != null ? channel : new WKChannel(toChannelId, WKChannelType.PERSONAL));
        MessageManager.getInstance().sendMessage(copy);
        // 200 is reported as soon as sendMessage returns, not when the message is delivered.
        callback.onResult(200, "");
    }

    private static WKMsg find(String channelId, byte channelType, String clientSeq) {
        List<WKMsg> messages = WKIM.getInstance().getMsgManager().getMessages(channelId, channelType);
        if (messages == null || messages.isEmpty()) {
            return null;
        }
        // An empty or null clientSeq takes the last element of the list in the order the store
        // returns it.
        if (TextUtils.isEmpty(clientSeq)) {
            return messages.get(messages.size() - 1);
        }
        for (WKMsg msg : messages) {
            // clientSeq is compared as decimal text, so "42" matches a message whose clientSeq is
            // 42 but "042" does not; the first match wins.
            if (clientSeq.equals(String.valueOf(msg.clientSeq))) {
                return msg;
            }
        }
        return null;
    }

    public interface ForwardCallback {
        void onResult(int status, String message);
    }
}
