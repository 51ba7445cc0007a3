/*
 * Records which red packet ids have been received, expired or finished, keeping each category as
 * one comma-separated string in shared preferences under its own key. Every mark, query or removal
 * reloads the whole list into an insertion-ordered set, and every change writes the full list
 * back, so nothing is cached in memory between calls. Each list is capped so only the newest
 * entries survive.
 */
package com.chat.base.common;

import android.text.TextUtils;

import com.chat.base.config.WKSharedPreferencesUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class RedPacketIdStore {
    private static final String KEY_RECEIVED_IDS = "red_packet_received_ids";

    private static final String KEY_EXPIRED_IDS = "red_packet_expired_ids";

    private static final String KEY_FINISHED_IDS = "red_packet_finished_ids";

    /**
     * Upper bound per list; adding a 501st id drops the oldest entry so the list stays at 500.
     */
    private static final int MAX_ITEMS = 500;

    private RedPacketIdStore() {
    }

    /**
     * The instance is created when getInstance first touches this holder class, and class
     * initialization yields exactly one instance.
     */
    private static class Holder {
        private static final RedPacketIdStore INSTANCE = new RedPacketIdStore();
    }

    public static RedPacketIdStore getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Null or empty ids are ignored here and in the other mark, query and remove methods, so
     * queries on them return false and they never reach storage.
     */
    public void markReceived(String packetId) {
        if (TextUtils.isEmpty(packetId)) {
            return;
        }
        addId(KEY_RECEIVED_IDS, packetId);
    }

    public void markExpired(String packetId) {
        if (TextUtils.isEmpty(packetId)) {
            return;
        }
        addId(KEY_EXPIRED_IDS, packetId);
    }

    public void markFinished(String packetId) {
        if (TextUtils.isEmpty(packetId)) {
            return;
        }
        addId(KEY_FINISHED_IDS, packetId);
    }

    public boolean isReceived(String packetId) {
        if (TextUtils.isEmpty(packetId)) {
            return false;
        }
        return loadIds(KEY_RECEIVED_IDS).contains(packetId);
    }

    public boolean isExpired(String packetId) {
        if (TextUtils.isEmpty(packetId)) {
            return false;
        }
        return loadIds(KEY_EXPIRED_IDS).contains(packetId);
    }

    public boolean isFinished(String packetId) {
        if (TextUtils.isEmpty(packetId)) {
            return false;
        }
        return loadIds(KEY_FINISHED_IDS).contains(packetId);
    }

    /**
     * Only the received list supports removal; expired and finished ids stay until the size cap
     * pushes them out.
     */
    public void removeReceived(String packetId) {
        if (TextUtils.isEmpty(packetId)) {
            return;
        }
        Set<String> ids = loadIds(KEY_RECEIVED_IDS);
        ids.remove(packetId);
        saveIds(KEY_RECEIVED_IDS, ids);
    }

    /**
     * Re-adding an id already present keeps its original position, since LinkedHashSet preserves
     * first insertion order, but the list is still written back.
     */
    private void addId(String key, String packetId) {
        Set<String> ids = loadIds(key);
        ids.add(packetId);
        if (ids.size() > MAX_ITEMS) {
            // keep only the most recently added ids
            List<String> list = new ArrayList<>(ids);
            ids.clear();
            // With 501 ids, subList(1, 501) keeps indexes 1 through 500 and drops the entry at
            // index 0.
            list.subList(list.size() - MAX_ITEMS, list.size()).forEach(ids::add);
        }
        saveIds(key, ids);
    }

    /**
     * A missing or empty preference yields an empty set; empty pieces, such as those between ",,",
     * are skipped and every kept piece is trimmed.
     */
    private Set<String> loadIds(String key) {
        String raw = WKSharedPreferencesUtil.getInstance().getString(key);
        Set<String> ids = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(raw)) {
            for (String item : raw.split(",")) {
                if (!TextUtils.isEmpty(item)) {
                    ids.add(item.trim());
                }
            }
        }
        return ids;
    }

    /**
     * Joins ids with commas and no trailing separator, so an empty set is stored as an empty
     * string.
     */
    private void saveIds(String key, Set<String> ids) {
        StringBuilder builder = new StringBuilder();
        for (String id : ids) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(id);
        }
        WKSharedPreferencesUtil.getInstance().putString(key, builder.toString());
    }
}
