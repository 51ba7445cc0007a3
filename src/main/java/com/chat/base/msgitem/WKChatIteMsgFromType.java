/*
 * WKChatBaseProvider.getFromType picks one per message, and it decides the row's gravity and
 * whether the content view is made again.
 */
package com.chat.base.msgitem;

/**
 * Who a chat row's message comes from, as seen by the signed-in user: SEND for the user's own
 * messages, RECEIVED for another sender's, SYSTEM for messages without a sender (local tips).
 */
public enum WKChatIteMsgFromType {
    SEND,
    RECEIVED,
    SYSTEM
}
