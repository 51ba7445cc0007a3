/*
 * Declares an empty abstract class that holds no state or behavior.
 */
package com.chat.base.common;

public abstract class RedPacketBase {
}
