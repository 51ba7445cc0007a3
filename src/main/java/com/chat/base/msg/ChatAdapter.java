/*
 * A multi-type adapter keyed by WKMsg.type. getItemType returns the message's own type when a
 * provider is registered for it and -1 otherwise, so unknown types and rows without a message both
 * go to the provider for -1. The ChatController given to the constructor is kept for the
 * providers, which reach it through getChatController.
 */
package com.chat.base.msg;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.xinbida.wukongim.entity.WKMsg;

import java.util.List;

import entity.UiChatMsgItemEntity;

/**
 * The chat list: one row per message, made by the provider registered for the message's type; a
 * type without a provider shows as the empty row (type -1). The rows reach the chat screen through
 * its controller.
 */
public class ChatAdapter extends BaseProviderMultiAdapter<UiChatMsgItemEntity> {
    private static final int EMPTY_TYPE = -1;

    /** What the rows may ask of the chat screen. */
    public interface ChatController {
        /** Returns the screen to its resting state: keyboard and input panels closed. */
        void reset();
    }

    private final ChatController chatController;

    public ChatAdapter(ChatController chatController) {
        super();
        this.chatController = chatController;
    }

    public ChatController getChatController() {
        return chatController;
    }

    @Override
    protected int getItemType(List<? extends UiChatMsgItemEntity> data, int position) {
        WKMsg msg = data.get(position).wkMsg;
        // For example, type 1 with a registered provider stays 1; type 7 with no provider becomes
        // -1, and so does a row whose wkMsg is null.
        if (msg != null && getItemProvider(msg.type) != null) {
            return msg.type;
        }
        return EMPTY_TYPE;
    }
}
