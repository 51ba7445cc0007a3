/*
 * Has no state of its own: addMessage forwards to message.MessageManager's instance and returns
 * its result unchanged.
 */
package app.chat;

import com.xinbida.wukongim.entity.WKMsg;

/**
 * The name the red packet dialog uses for message.MessageManager; it forwards there.
 */
public class MessageManager {
    private static final MessageManager INSTANCE = new MessageManager();

    private MessageManager() {
    }

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public WKMsg addMessage(WKMsg msg) {
        return message.MessageManager.getInstance().addMessage(msg);
    }
}
