/*
 * Checks the chat screen's locally drawn rows and OptionAdapter under Robolectric with
 * AppTestSupport's server. insert writes bare messages of a chosen type and messageSeq into group
 * g1 through the IM manager. openGroupChat then opens ChatActivity on g1 and returns its list once
 * the main looper is idle. The forward test follows one row from its label through the tip dialog
 * and the contact picker to the forwarded messages. The other tests read row sizes and
 * OptionAdapter's padding and click position.
 */
package com.chat.uikit.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.utils.DpUtils;
import com.chat.uikit.AppTestSupport;
import com.chat.uikit.R;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannel;
import com.xinbida.wukongim.entity.WKChannelType;
import com.xinbida.wukongim.entity.WKMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.chat.redpacket.OptionAdapter;

/** The local rows of the chat screen (forward -9, empty -1, spacer -13) and OptionAdapter. */
@RunWith(RobolectricTestRunner.class)
public class ChatRowsTest {
    /**
     * Each test runs between startServer and stopServer.
     */
    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /**
     * messageSeq does double duty: it orders the rows, and for the spacer row it becomes the
     * height in px. The stored message returned by insertMessage is passed back.
     */
    private static WKMsg insert(int type, int messageSeq) {
        WKMsg msg = new WKMsg();
        msg.channelID = "g1";
        msg.channelType = WKChannelType.GROUP;
        msg.type = type;
        msg.messageSeq = messageSeq;
        return WKIM.getInstance().getMsgManager().insertMessage(msg);
    }

    /**
     * setup drives the activity through its start-up lifecycle, and idling the main looper lets
     * posted work bind the list before rows are read.
     */
    private static RecyclerView openGroupChat() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("channelID", "g1").putExtra("channelType", 2).putExtra("orderSeq", 0L);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return chat.findViewById(R.id.recyclerView);
    }

    /** Forward row: names the channel, its anchored dialog resets the chat, picks at most 20 contacts and forwards to each. */
    @Test
    public void forwardRowForwardsToPickedContacts() {
        // Seventeen extra personal contacts, u200 to u2016, push the picker past its limit; the
        // picker ends up listing 21 entries.
        for (int i = 0; i < 17; i++) {
            WKChannel extra = new WKChannel("u20" + i, WKChannelType.PERSONAL);
            extra.channelName = "User " + i;
            WKIM.getInstance().getChannelManager().saveOrUpdateChannel(extra);
        }
        insert(-9, 200);
        RecyclerView list = openGroupChat();
        // The forward message is the only one inserted, so its row is the last child.
        View row = list.getChildAt(list.getChildCount() - 1);
        TextView label = row.findViewById(R.id.leftView);
        assertEquals("转发自 Friends", label.getText().toString());

        // A remark set on the group channel and a rebind of the row change the label, so the
        // remark is shown over the channel name.
        WKIM.getInstance().getChannelManager().getChannel("g1", WKChannelType.GROUP).channelRemark = "Pals";
        list.getAdapter().notifyItemChanged(list.getChildCount() - 1);
        assertEquals("转发自 Pals", label.getText().toString());

        View panel = list.getRootView().findViewById(R.id.panelContainer);
        // The panel is made visible first so the confirm's reset can be seen hiding it.
        panel.setVisibility(View.VISIBLE);
        label.performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.texts(tip.getWindow().getDecorView()).contains("转发自 Pals"));
        tip.findViewById(R.id.chatTipConfirm).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        int count = picker.getListView().getAdapter().getCount();
        assertEquals(21, count);
        // All 21 items are clicked, yet forwarding may reach only 20 channels, and u2016 must not
        // be among them.
        for (int i = 0; i < count; i++) {
            Shadows.shadowOf(picker).clickOnItem(i);
        }
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitForToast("转发成功");
        List<String> reached = new ArrayList<>();
        for (WKChannel channel : WKIM.getInstance().getChannelManager().getChannels(WKChannelType.PERSONAL)) {
            for (WKMsg msg : WKIM.getInstance().getMsgManager().getMessages(channel.channelID, WKChannelType.PERSONAL)) {
                // A forwarded copy is counted as a type -9 message from u1001 in a personal
                // channel.
                if (msg.type == -9 && "u1001".equals(msg.fromUID)) {
                    reached.add(channel.channelID);
                }
            }
        }
        assertEquals(20, reached.size());
        assertFalse(reached.contains("u2016"));
    }

    /** A message type without a provider and -1 show a blank row; a spacer row is messageSeq px high. */
    @Test
    public void emptyAndSpacerRows() {
        insert(-1, 30);
        insert(3, 35);
        insert(-13, 40);
        RecyclerView list = openGroupChat();
        // Seven rows in all: index 4 is the -1 row, index 5 the type 3 row with no provider, and
        // index 6 the spacer.
        assertEquals(7, list.getChildCount());
        for (int i = 4; i < 6; i++) {
            // The blank rows have no child views and no height.
            assertEquals(0, ((ViewGroup) list.getChildAt(i)).getChildCount());
            assertEquals(0, list.getChildAt(i).getHeight());
        }
        // The spacer inserted with messageSeq 40 gives a bubble exactly 40 px high.
        assertEquals(40, list.getChildAt(6).findViewById(res.R.id.bubbleLayout).getHeight());
    }

    /** OptionAdapter: one row per (icon, label), a click reports its position, compact mode pads the label by 8dp. */
    @Test
    public void optionAdapterRows() {
        OptionAdapter adapter = new OptionAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                new Pair<>(R.drawable.red_packet_bubble, "Send"), new Pair<>(R.drawable.red_packet_bubble_opened, "Detail")));
        int[] clicked = {-1};
        // The listener receives the adapter position, so a click on the second row yields 1.
        adapter.setItemClickListener(position -> clicked[0] = position);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);
        assertEquals(Arrays.asList("Send", "Detail"), AppTestSupport.texts(list));
        TextView label = list.getChildAt(1).findViewById(res.R.id.labelView);
        // In normal mode the label has no left padding.
        assertEquals(0, label.getPaddingLeft());
        list.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);

        adapter.setCompactMode(true);
        // notifyDataSetChanged rebinds the rows so compact mode takes effect; the label is looked
        // up again after the rebind.
        adapter.notifyDataSetChanged();
        label = list.getChildAt(1).findViewById(res.R.id.labelView);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, label.getLayoutParams().width);
        // The expected value goes through the same dp2px conversion, so the check holds at any
        // screen density.
        assertEquals(DpUtils.dp2px(8f), label.getPaddingLeft());
        assertEquals(DpUtils.dp2px(8f), label.getPaddingRight());
    }
}
