/*
 * A plain holder for the server's red packet limits: amount bounds as doubles, count bounds and
 * expiry hours as ints.
 */
package com.chat.base.entity;

/**
 * Answer of redpacket/config: amount and count limits per packet and the hours before expiry.
 */
public class RedPacketConfig {
    public double minAmountPerPacket;
    public double maxAmountPerPacket;
    public int minCountPerPacket;
    public int maxCountPerPacket;
    public int expireHours;
}
