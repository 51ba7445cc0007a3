/*
 * Holds one page of GlobalMessage rows, for the page and limit a GlobalSearchReq asked for.
 */
package com.chat.base.entity;

import java.util.List;

/**
 * Answer of the message search: one page of messages.
 */
public class GlobalSearch {
    public List<GlobalMessage> messages;
}
