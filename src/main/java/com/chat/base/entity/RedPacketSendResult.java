/*
 * Carries the packetId of the newly sent packet from the answer of redpacket/send.
 */
package com.chat.base.entity;

/**
 * Answer of redpacket/send.
 */
public class RedPacketSendResult {
    public String packetId;
}
