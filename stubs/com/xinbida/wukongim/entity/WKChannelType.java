// Stand-in for the IM SDK class com.xinbida.wukongim.entity.WKChannelType, written from its callers.
package com.xinbida.wukongim.entity;

/**
 * Channel kinds: a one-to-one chat with a user, or a group.
 */
public class WKChannelType {
    public static final byte PERSONAL = 1;
    public static final byte GROUP = 2;
}
