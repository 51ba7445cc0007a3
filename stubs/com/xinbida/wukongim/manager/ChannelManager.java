// Stand-in for the IM SDK's channel manager (WKIM.getInstance().getChannelManager()), written from its callers.
package com.xinbida.wukongim.manager;

import com.xinbida.wukongim.entity.WKChannel;

import java.util.List;

/**
 * The channels (users and groups) the IM knows.
 */
public class ChannelManager {

    // The stored channel, or null when unknown.
    public WKChannel getChannel(String channelId, byte channelType) {
        if (channelId == null) {
            return null;
        }
        return IMStore.get().getChannel(channelId, channelType);
    }

    // Every stored channel of the type, in the order they were stored.
    public List<WKChannel> getChannels(byte channelType) {
        return IMStore.get().getChannels(channelType);
    }

    // Stores the channel, replacing the one with the same id and type.
    public void saveOrUpdateChannel(WKChannel channel) {
        if (channel == null || channel.channelID == null) {
            return;
        }
        IMStore.get().putChannel(channel);
    }
}
