// Stand-in for the IM SDK class com.xinbida.wukongim.entity.WKChannelMember, written from its callers.
package com.xinbida.wukongim.entity;

/**
 * A member (memberUID) of a channel (channelID, channelType).
 */
public class WKChannelMember {
    public String channelID;
    public byte channelType;
    public String memberUID;
    public String memberName;
    // The member's own nickname in this channel.
    public String memberRemark;
    // The current user's remark for this member.
    public String remark;
}
