/*
 * alreadyTaken and remainCount are taken straight from the JSON answer of redpacket/open.
 */
package com.chat.base.entity;

/**
 * Answer of redpacket/open.
 */
public class RedPacketOpenResult {
    public boolean alreadyTaken;
    public int remainCount;
}
