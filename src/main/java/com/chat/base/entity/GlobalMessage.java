/*
 * A plain field holder filled from the search answer; the getters return the public fields
 * unchanged. The nested Channel holds the channel id and a byte channel type, the same pair that
 * GlobalSearchReq carries.
 */
package com.chat.base.entity;

/**
 * A message found by the search: its seq in its channel, the channel, the sender, the time
 * (seconds), the message type and its searchable text.
 */
public class GlobalMessage {
    public long message_seq;
    public Channel channel;
    public String from_uid;
    public long timestamp;
    public int type;
    public String content;

    public long getMessage_seq() {
        return message_seq;
    }

    public Channel getChannel() {
        return channel;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    /**
     * Same field names and types as channel_id and channel_type in GlobalSearchReq.
     */
    public static class Channel {
        public String channel_id;
        public byte channel_type;

        public String getChannel_id() {
            return channel_id;
        }

        public byte getChannel_type() {
            return channel_type;
        }
    }
}
