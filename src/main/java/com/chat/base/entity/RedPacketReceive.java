/*
 * One entry of RedPacketDetail.receives; it is Serializable so that it serializes together with
 * the detail that holds it.
 */
package com.chat.base.entity;

import java.io.Serializable;

/**
 * One claim of a red packet; createdAt is in seconds since the epoch.
 */
public class RedPacketReceive implements Serializable {
    public String uid;
    public String name;
    public double amount;
    public int createdAt;
}
