// Stand-in for the IM SDK class com.xinbida.wukongim.manager.ChannelMembersManager, written from its callers.
package com.xinbida.wukongim.manager;

import com.xinbida.wukongim.entity.WKChannelMember;

import java.util.List;

/**
 * The members of channels (groups) the IM knows.
 */
public class ChannelMembersManager {

    // The member uid of the channel, or null when not a stored member.
    public WKChannelMember getMember(String channelId, byte channelType, String uid) {
        if (channelId == null || uid == null) {
            return null;
        }
        return IMStore.get().getMember(channelId, channelType, uid);
    }

    public int getMemberCount(String channelId, byte channelType) {
        return getMembers(channelId, channelType).size();
    }

    // The channel's members in stored order; empty when none.
    public List<WKChannelMember> getMembers(String channelId, byte channelType) {
        return IMStore.get().getMembers(channelId, channelType);
    }
}
