// Stand-in for the IM SDK class com.xinbida.wukongim.entity.WKChannel, written from its callers.
package com.xinbida.wukongim.entity;

/**
 * A channel: a user (type {@link WKChannelType#PERSONAL}) or a group (type {@link WKChannelType#GROUP}).
 */
public class WKChannel {
    public String channelID;
    public byte channelType;
    public String channelName;
    // The current user's own remark for this channel; shown before channelName when set.
    public String channelRemark;
    // "system" marks a system user's channel.
    public String category;
    public String avatarCacheKey;

    public WKChannel(String channelID, byte channelType) {
        this.channelID = channelID;
        this.channelType = channelType;
    }
}
