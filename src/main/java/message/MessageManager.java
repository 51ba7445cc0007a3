/*
 * Passes messages to WKIM's message manager through one shared instance. Both methods return the
 * WKMsg that manager returns, and neither changes the message first.
 */
package message;

import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKMsg;

/**
 * Puts messages into the IM: sendMessage sends as the current user, addMessage stores a local
 * message (such as a tip) without sending it.
 */
public class MessageManager {
    private static final MessageManager INSTANCE = new MessageManager();

    private MessageManager() {
    }

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public WKMsg sendMessage(WKMsg msg) {
        return WKIM.getInstance().getMsgManager().sendMessage(msg);
    }

    public WKMsg addMessage(WKMsg msg) {
        return WKIM.getInstance().getMsgManager().insertMessage(msg);
    }
}
