/*
 * A request body whose snake_case field names are its JSON keys. The constructor copies its
 * camelCase arguments one by one, in the same order as the fields, so a caller must pass them in
 * that order.
 */
package com.chat.base.entity;

import java.util.List;

/**
 * Body of the message search. page is 1-based; start_time and end_time are seconds, 0 for no
 * bound; an empty keyword matches every message.
 */
public class GlobalSearchReq {
    public int only_message;
    public String keyword;
    public String channel_id;
    public byte channel_type;
    public String from_uid;
    public String topic;
    public List<Integer> content_type;
    /**
     * With page starting at 1, page 2 and limit 20 ask for results 21 to 40.
     */
    public int page;
    public int limit;
    /**
     * For example, start_time 0 and end_time 0 search with no time bound.
     */
    public long start_time;
    public long end_time;

    public GlobalSearchReq(int onlyMessage, String keyword, String channelId, byte channelType, String fromUid,
                           String topic, List<Integer> contentType, int page, int limit, long startTime, long endTime) {
        this.only_message = onlyMessage;
        this.keyword = keyword;
        this.channel_id = channelId;
        this.channel_type = channelType;
        this.from_uid = fromUid;
        this.topic = topic;
        this.content_type = contentType;
        this.page = page;
        this.limit = limit;
        this.start_time = startTime;
        this.end_time = endTime;
    }
}
