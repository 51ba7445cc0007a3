/*
 * Shows a multi-choice AlertDialog of contacts and reports each picked id to an OnPickListener.
 * The rows are either the IM's personal channels or the members of one group, always without the
 * current user. showPicker builds parallel ids and names lists and marks the pre-selected rows in
 * a boolean array that it shares with the dialog. The item listener enforces the max limit on that
 * same array, and the confirm button then walks the array in list order.
 */
package com.chat.base.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.chat.base.config.AppConfig;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKChannelMember;
import com.xinbida.wukongim.entity.WKChannelType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks contacts: a multi-choice list of the IM's personal channels, or of one group's members.
 */
public class ContactPicker {
    private static final ContactPicker INSTANCE = new ContactPicker();

    private ContactPicker() {
    }

    public static ContactPicker getInstance() {
        return INSTANCE;
    }

    /**
     * Lists the personal channels (or, with a groupNo, that group's members), without the current
     * user; the ids in checkedIds (comma separated) start checked. At most max rows can be checked.
     * The confirm button (confirmText) closes the list and calls the listener once per checked
     * channel id, in list order.
     */
    public void showPicker(Context context, String title, String confirmText, String groupNo, String checkedIds,
                           int max, OnPickListener listener) {
        // Each row id is compared with this uid, so the signed-in user never appears as a row.
        String self = AppConfig.getInstance().getUid();
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (TextUtils.isEmpty(groupNo)) {
            for (WKChannel channel : WKIM.getInstance().getChannelManager().getChannels(WKChannelType.PERSONAL)) {
                if (TextUtils.equals(channel.channelID, self)) continue;
                ids.add(channel.channelID);
                // The label falls back from remark to name to the id itself. firstNonEmpty returns
                // an empty string only when all three are empty.
                names.add(firstNonEmpty(channel.channelRemark, channel.channelName, channel.channelID));
            }
        } else {
            for (WKChannelMember member : WKIM.getInstance().getChannelMembersManager().getMembers(groupNo, WKChannelType.GROUP)) {
                if (TextUtils.equals(member.memberUID, self)) continue;
                ids.add(member.memberUID);
                names.add(firstNonEmpty(member.memberRemark, member.memberName, member.memberUID));
            }
        }
        // The split is on bare commas with no trimming, so in "a, b" the entry " b" does not match
        // the id "b".
        List<String> preChecked = TextUtils.isEmpty(checkedIds) ? new ArrayList<>() : Arrays.asList(checkedIds.split(","));
        boolean[] checked = new boolean[ids.size()];
        int count = 0;
        for (int i = 0; i < ids.size(); i++) {
            // Pre-checking stops at max and follows list order. With rows a, b, c, checkedIds
            // "c,a" and max 1, only a starts checked; with max 0 no row starts checked.
            if (count < max && preChecked.contains(ids.get(i))) {
                checked[i] = true;
                count++;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMultiChoiceItems(names.toArray(new String[0]), checked, (d, which, isChecked) -> {
                    // The dialog keeps `checked` in step with the rows; a check beyond max is undone.
                    if (isChecked && countChecked(checked) > max) {
                        // Both the array and the ListView are reset, because the confirm button
                        // reads the array while the user sees the list.
                        checked[which] = false;
                        ((AlertDialog) d).getListView().setItemChecked(which, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(confirmText, (d, which) -> {
                    // If nothing is checked, the listener is never called; the dialog closes after
                    // this handler either way.
                    for (int i = 0; i < ids.size(); i++) {
                        if (checked[i]) {
                            listener.onPick(ids.get(i));
                        }
                    }
                })
                .show();
    }

    private static int countChecked(boolean[] checked) {
        int n = 0;
        for (boolean b : checked) if (b) n++;
        return n;
    }

    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) return value;
        }
        return "";
    }

    public interface OnPickListener {
        void onPick(String channelId);
    }
}
