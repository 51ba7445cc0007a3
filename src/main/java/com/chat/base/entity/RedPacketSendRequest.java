/*
 * A plain holder for the send form's values; its field names match the ones RedPacketDetail
 * reports back.
 */
package com.chat.base.entity;

/**
 * What SendRedPacketActivity hands to RedPacketModel.sendPacket.
 */
public class RedPacketSendRequest {
    public String targetType;
    public String targetId;
    public String type;
    public double totalAmount;
    public int totalCount;
    public String greeting;
}
