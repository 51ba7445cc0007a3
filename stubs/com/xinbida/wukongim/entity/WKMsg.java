// Stand-in for the IM SDK class com.xinbida.wukongim.entity.WKMsg, written from its callers.
package com.xinbida.wukongim.entity;

import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.msgmodel.WKMessageContent;

/**
 * A chat message of a channel. content is the JSON of the body; baseContentMsgModel is the same
 * body decoded into the content class registered for type.
 */
public class WKMsg {
    public String channelID;
    public byte channelType;
    public int type;
    public String content;
    // Sequence of the message in its channel, as a server numbers it.
    public int messageSeq;
    // Local sort key of the message in its channel (messageSeq * 1000).
    public long orderSeq;
    // Local number of the message, unique in the store.
    public long clientSeq;
    public String fromUID;
    // Seconds since the epoch.
    public long timestamp;
    public WKMessageContent baseContentMsgModel;

    private WKChannel channelInfo;

    public void setChannelInfo(WKChannel channelInfo) {
        this.channelInfo = channelInfo;
    }

    // The channel set on this message, else the stored channel of channelID/channelType.
    public WKChannel getChannelInfo() {
        if (channelInfo != null) {
            return channelInfo;
        }
        return WKIM.getInstance().getChannelManager().getChannel(channelID, channelType);
    }

    // The sender's personal channel, null when unknown.
    public WKChannel getFrom() {
        if (fromUID == null) {
            return null;
        }
        return WKIM.getInstance().getChannelManager().getChannel(fromUID, WKChannelType.PERSONAL);
    }

    // The sender as a member of this message's channel, null when not a stored member.
    public WKChannelMember getMemberOfFrom() {
        if (fromUID == null || channelID == null) {
            return null;
        }
        return WKIM.getInstance().getChannelMembersManager().getMember(channelID, channelType, fromUID);
    }
}
