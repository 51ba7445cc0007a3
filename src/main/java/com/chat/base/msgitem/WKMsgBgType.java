/*
 * Returned by WKChatBaseProvider.getMsgBgType; TOP means the run continues below the bubble,
 * BOTTOM that it continues above.
 */
package com.chat.base.msgitem;

/**
 * Place of a bubble in a run of bubbles from one sender: alone, first, in the middle or last. The
 * corners where two bubbles of a run meet are drawn tighter.
 */
public enum WKMsgBgType {
    SINGLE,
    TOP,
    CENTER,
    BOTTOM
}
