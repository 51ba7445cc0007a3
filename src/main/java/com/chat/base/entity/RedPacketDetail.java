/*
 * Implements Serializable, as RedPacketReceive does, so the whole detail serializes as one object
 * graph together with its receives list. createdAt is an int and expireAt a long, though both hold
 * seconds.
 */
package com.chat.base.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of redpacket/detail. status 1 open, 2 all claimed, 3 expired; createdAt and expireAt are
 * in seconds since the epoch.
 */
public class RedPacketDetail implements Serializable {
    public String packetId;
    public String senderUid;
    public String senderName;
    public String type;
    public String targetType;
    public String greeting;
    public double totalAmount;
    public int totalCount;
    public double remainAmount;
    public int remainCount;
    public int status;
    public int createdAt;
    public long expireAt;
    public List<RedPacketReceive> receives;
}
