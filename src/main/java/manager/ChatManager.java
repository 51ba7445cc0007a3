/*
 * Starts chat screens and tracks the open ones. sendRequest turns a ChannelRequest into an Intent
 * for ChatActivity. Each chat reports itself through onChatOpened and onChatClosed, and isChatOpen
 * and refreshRedPacket search that list by channel id and type.
 */
package manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.chat.uikit.chat.ChatActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import request.ChannelRequest;

/**
 * Opens chat screens and keeps the open ones, so that news about a channel reaches them.
 */
public class ChatManager {
    /**
     * A copy-on-write list lets chats be added or removed while a loop over it runs; each loop
     * sees the list as it was when the loop began.
     */
    private final List<ChatActivity> openChats = new CopyOnWriteArrayList<>();

    private ChatManager() {
    }

    /**
     * The holder class delays creating the instance until getInstance is first called, and class
     * initialisation makes that happen once.
     */
    private static class Holder {
        private static final ChatManager INSTANCE = new ChatManager();
    }

    public static ChatManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Starts the chat screen of the request's channel, scrolled to its orderSeq. A context that is
     * not an Activity (or a request for a new task) starts it in a new task.
     */
    public void sendRequest(ChannelRequest request) {
        Intent intent = new Intent(request.context, ChatActivity.class);
        intent.putExtra("channelID", request.channelID);
        // The type travels as an int extra, so the reader must use getIntExtra; a byte extra would
        // not be found that way.
        intent.putExtra("channelType", (int) request.channelType);
        intent.putExtra("orderSeq", request.orderSeq);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (request.isNewTask || !(request.context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        request.context.startActivity(intent);
    }

    public void onChatOpened(ChatActivity chat) {
        openChats.add(chat);
    }

    /**
     * Every onChatOpened needs a matching onChatClosed; a chat left in the list keeps being
     * matched and called.
     */
    public void onChatClosed(ChatActivity chat) {
        openChats.remove(chat);
    }

    /** Whether a chat screen of the channel is open. */
    public boolean isChatOpen(String channelID, byte channelType) {
        for (ChatActivity chat : openChats) {
            if (TextUtils.equals(chat.getChannelID(), channelID) && chat.getChannelType() == channelType) {
                return true;
            }
        }
        return false;
    }

    /** Rebinds the bubble of the red packet packetId in every open chat of the channel. */
    public void refreshRedPacket(String channelID, byte channelType, String packetId) {
        for (ChatActivity chat : openChats) {
            if (TextUtils.equals(chat.getChannelID(), channelID) && chat.getChannelType() == channelType) {
                chat.refreshRedPacket(packetId);
            }
        }
    }
}
