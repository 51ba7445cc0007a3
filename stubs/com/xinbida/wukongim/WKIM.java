// Stand-in for the IM SDK class com.xinbida.wukongim.WKIM, written from its callers.
package com.xinbida.wukongim;

import android.content.Context;

import com.xinbida.wukongim.manager.ChannelManager;
import com.xinbida.wukongim.manager.ChannelMembersManager;
import com.xinbida.wukongim.manager.IMStore;
import com.xinbida.wukongim.manager.MsgManager;

/**
 * Entry point of the IM: the channel, member and message managers and the login uid.
 */
public class WKIM {

    private static final WKIM INSTANCE = new WKIM();

    private final ChannelManager channelManager = new ChannelManager();
    private final ChannelMembersManager channelMembersManager = new ChannelMembersManager();
    private final MsgManager msgManager = new MsgManager();
    private volatile String loginUid;

    private WKIM() {
    }

    public static WKIM getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the IM afresh: the stored channels, members and messages are dropped and read again
     * from the seed on next use. Registered content classes, listeners and the login uid stay.
     */
    public void init(Context context) {
        IMStore.reloadFromSeed();
    }

    public void setLoginUid(String uid) {
        loginUid = uid;
    }

    public String getLoginUid() {
        return loginUid;
    }

    public ChannelManager getChannelManager() {
        return channelManager;
    }

    public ChannelMembersManager getChannelMembersManager() {
        return channelMembersManager;
    }

    public MsgManager getMsgManager() {
        return msgManager;
    }
}
