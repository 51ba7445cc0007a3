// Stand-in for the IM SDK's message manager (WKIM.getInstance().getMsgManager()), written from its callers.
package com.xinbida.wukongim.manager;

import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKMsg;
import com.xinbida.wukongim.interfaces.IOnNewMsgListener;
import com.xinbida.wukongim.msgmodel.WKMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stores messages, turns a message's content JSON into the content class registered for its type
 * and back, and tells the new-message listeners of every stored message.
 */
public class MsgManager {

    private final Map<Integer, Class<? extends WKMessageContent>> contentClasses = new ConcurrentHashMap<>();
    private final Map<String, IOnNewMsgListener> newMsgListeners = new LinkedHashMap<>();

    // Registers a content class under the type that a new instance of it reports.
    public void registerContentMsg(Class<? extends WKMessageContent> contentClass) {
        contentClasses.put(newContent(contentClass).type, contentClass);
    }

    // Sends a message as the login user: it is stored like insertMessage.
    public WKMsg sendMessage(WKMsg msg) {
        msg.fromUID = WKIM.getInstance().getLoginUid();
        return insertMessage(msg);
    }

    /**
     * Stores a message locally. A type of 0 is taken from baseContentMsgModel; content becomes the
     * body's encodeMsg JSON (with "type" added when the body does not write that key itself), or,
     * without a body, content is decoded into the registered class. Seqs and timestamp are
     * assigned by the store, then the listeners are told of it as the login user reads it (a
     * personal message between two other users is not told).
     */
    public WKMsg insertMessage(WKMsg msg) {
        WKMessageContent model = msg.baseContentMsgModel;
        if (model != null) {
            if (msg.type == 0) {
                msg.type = model.type;
            }
            JSONObject json = model.encodeMsg();
            if (!json.has("type")) {
                try {
                    json.put("type", msg.type);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            msg.content = json.toString();
        } else {
            decode(msg);
        }
        WKMsg read = IMStore.get().addMessage(msg);
        if (read == null) {
            return msg;
        }
        List<IOnNewMsgListener> listeners;
        synchronized (newMsgListeners) {
            listeners = new ArrayList<>(newMsgListeners.values());
        }
        for (IOnNewMsgListener listener : listeners) {
            listener.newMsg(read);
        }
        return msg;
    }

    // The channel's messages in ascending orderSeq, bodies decoded where a class is registered.
    public List<WKMsg> getMessages(String channelId, byte channelType) {
        List<WKMsg> list = IMStore.get().getMessages(channelId, channelType);
        for (WKMsg msg : list) {
            decode(msg);
        }
        return list;
    }

    // The local orderSeq of the channel's message with this server messageSeq; messageSeq * 1000
    // when that message is not stored.
    public long getMessageOrderSeq(long messageSeq, String channelId, byte channelType) {
        WKMsg msg = IMStore.get().findByMessageSeq(messageSeq, channelId, channelType);
        return msg != null ? msg.orderSeq : messageSeq * 1000L;
    }

    public void addOnNewMsgListener(String key, IOnNewMsgListener listener) {
        if (key == null || listener == null) {
            return;
        }
        synchronized (newMsgListeners) {
            newMsgListeners.put(key, listener);
        }
    }

    public void removeNewMsgListener(String key) {
        synchronized (newMsgListeners) {
            newMsgListeners.remove(key);
        }
    }

    // Fills baseContentMsgModel from content when it is empty and a class is registered for type.
    private void decode(WKMsg msg) {
        synchronized (msg) {
            if (msg.baseContentMsgModel != null || msg.content == null || msg.content.isEmpty()) {
                return;
            }
            Class<? extends WKMessageContent> contentClass = contentClasses.get(msg.type);
            if (contentClass == null) {
                return;
            }
            try {
                msg.baseContentMsgModel = newContent(contentClass).decodeMsg(new JSONObject(msg.content));
            } catch (JSONException e) {
                // Content that is not JSON stays undecoded, as the raw string.
            }
        }
    }

    private static WKMessageContent newContent(Class<? extends WKMessageContent> contentClass) {
        try {
            return contentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("content class needs a no-argument constructor: " + contentClass, e);
        }
    }
}
