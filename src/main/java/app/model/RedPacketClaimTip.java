/*
 * Immutable event payload: every field is public and final and is set once by the constructor.
 */
package app.model;

/**
 * Data of the "insert_red_packet_claim_tip" event: a red packet was claimed in a chat.
 * isLocalTip: the current user sent the packet; isLucky: this claim took the last share.
 */
public class RedPacketClaimTip {
    public final String channelId;
    /**
     * Stored as given. The constructor checks none of its arguments, so nulls and any byte value
     * pass through.
     */
    public final byte channelType;
    public final String title;
    public final boolean isLocalTip;
    public final String channelName;
    public final boolean isLucky;
    public final String claimId;

    public RedPacketClaimTip(String channelId, byte channelType, String title, boolean isLocalTip,
                             String channelName, boolean isLucky, String claimId) {
        this.channelId = channelId;
        this.channelType = channelType;
        this.title = title;
        this.isLocalTip = isLocalTip;
        this.channelName = channelName;
        this.isLucky = isLucky;
        this.claimId = claimId;
    }
}
