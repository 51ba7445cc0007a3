package com.chat.base.entity;

/**
 * Answer type of an AppApi call that no screen reads.
 */
public class WKChannelState {
}
