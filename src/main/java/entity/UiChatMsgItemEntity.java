/*
 * Wraps one chat-list message for display. The constructor sets only wkMsg, so previousMsg and
 * nextMsg stay null until the list fills them in, as they also are at either end.
 */
package entity;

import com.xinbida.wukongim.entity.WKMsg;

/**
 * One row of the chat list: the message and its neighbours in the list (null at either end), which
 * decide how its bubble joins theirs. Kotlin code also names it msgentity.UiChatMsgItem and reads
 * the message as msg.
 */
public class UiChatMsgItemEntity {
    public WKMsg wkMsg;
    public WKMsg previousMsg;
    public WKMsg nextMsg;

    public UiChatMsgItemEntity(WKMsg wkMsg) {
        this.wkMsg = wkMsg;
    }

    public WKMsg getMsg() {
        return wkMsg;
    }
}
