/*
 * Carries what ChatManager.sendRequest needs to open a chat. Every field is final and set once in
 * the constructor, and context is used both to build the Intent and to start it.
 */
package request;

import android.content.Context;

/**
 * Asks for the chat of one channel to be opened, scrolled to the message of orderSeq (0: the
 * latest). isNewTask starts the chat screen in a new task.
 */
public class ChannelRequest {
    public final Context context;
    public final String channelID;
    public final byte channelType;
    public final long orderSeq;
    public final boolean isNewTask;

    public ChannelRequest(Context context, String channelID, byte channelType, long orderSeq, boolean isNewTask) {
        this.context = context;
        this.channelID = channelID;
        this.channelType = channelType;
        this.orderSeq = orderSeq;
        this.isNewTask = isNewTask;
    }
}
