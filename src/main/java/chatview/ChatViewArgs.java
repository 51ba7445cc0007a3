/*
 * Same fields and behaviour as ChannelRequest; the constructor passes all five arguments through
 * unchanged.
 */
package chatview;

import android.content.Context;

import request.ChannelRequest;

/**
 * Data of the "chat_show_chat_view" event: the same request as a ChannelRequest, under the name the
 * event uses.
 */
public class ChatViewArgs extends ChannelRequest {

    public ChatViewArgs(Context context, String channelID, byte channelType, long orderSeq, boolean isNewTask) {
        super(context, channelID, channelType, orderSeq, isNewTask);
    }
}
