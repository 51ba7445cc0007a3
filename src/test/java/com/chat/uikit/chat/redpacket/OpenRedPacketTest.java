/*
 * Drives the red packet flow against AppTestSupport's server with several logged-in users. send
 * creates a packet through RedPacketModel, and sendPacketMessage posts its message to a channel.
 * The tests then open bubbles, claim dialogs, claim tips and the detail screen. claimAs, detail
 * and dialogAs switch users with AppTestSupport.login before calling the model, so each helper
 * acts as the user it names. The test ends by checking that RedPacketIdStore keeps its received,
 * expired and finished lists in preferences.
 */
package com.chat.uikit.chat.redpacket;

import static com.chat.uikit.chat.redpacket.SendRedPacketTest.field;
import static com.chat.uikit.chat.redpacket.SendRedPacketTest.messageList;
import static com.chat.uikit.chat.redpacket.SendRedPacketTest.openChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.common.RedPacketIdStore;
import com.chat.base.common.RedPacketModel;
import com.chat.base.entity.RedPacketDetail;
import com.chat.base.entity.RedPacketOpenResult;
import com.chat.base.entity.RedPacketSendRequest;
import com.chat.base.entity.RedPacketSendResult;
import com.chat.uikit.AppTestSupport;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.msgmodel.WKRedPacketClaimTipContent;
import com.chat.uikit.chat.msgmodel.WKRedPacketContent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.binding.RedPacketDetailBinding;
import app.redpacket.RedPacketClaimDialog;
import app.res.ViewIds;
import message.MessageManager;

/** Opening a red packet (bubble, claim dialog, claim tip, detail) and the id store. */
@RunWith(RobolectricTestRunner.class)
public class OpenRedPacketTest {
    /**
     * Bubble fill colors in ARGB with full alpha, compared with the default color of the bubble's
     * GradientDrawable.
     */
    private static final int UNOPENED = 0xFFFA9D3B;
    private static final int OPENED = 0xFFF8D2A6;

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Chats opened during a test are closed before the server stops.
        SendRedPacketTest.closeChats();
        AppTestSupport.stopServer();
    }

    /**
     * The send callback stores the new packet id, and waitUntil blocks until it is there. A
     * failure callback throws AssertionError carrying the server's message.
     */
    private static String send(String targetType, String targetId, double amount, int count) {
        RedPacketSendRequest r = new RedPacketSendRequest();
        r.targetType = targetType;
        r.targetId = targetId;
        r.type = "random";
        r.totalAmount = amount;
        r.totalCount = count;
        r.greeting = "Happy day";
        AtomicReference<String> id = new AtomicReference<>();
        RedPacketModel.getInstance().sendPacket(r, new RedPacketModel.RedPacketSendCallback() {
            @Override
            public void onSendSuccess(RedPacketSendResult result) {
                id.set(result.packetId);
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        AppTestSupport.waitUntil(() -> id.get() != null);
        return id.get();
    }

    /** Sends the IM message of packet packetId into the channel, as the app does after sending it. */
    private static void sendPacketMessage(String packetId, String greeting, String channelId, byte channelType) {
        // Only packetId and greeting are set on the body; the other packet fields stay at their
        // defaults in the message.
        WKRedPacketContent content = new WKRedPacketContent();
        content.packetId = packetId;
        content.greeting = greeting;
        WKMsg msg = new WKMsg();
        msg.channelID = channelId;
        msg.channelType = channelType;
        msg.type = 15;
        msg.baseContentMsgModel = content;
        // The stored channel is attached before sending.
        msg.setChannelInfo(WKIM.getInstance().getChannelManager().getChannel(channelId, channelType));
        MessageManager.getInstance().sendMessage(msg);
    }

    /**
     * Loads the packet detail as the user currently logged in; a failure throws AssertionError
     * with the server's message.
     */
    private static RedPacketDetail detail(String packetId) {
        AtomicReference<RedPacketDetail> out = new AtomicReference<>();
        RedPacketModel.getInstance().loadDetail(packetId, new RedPacketModel.RedPacketDetailCallback() {
            @Override
            public void onDetailLoaded(RedPacketDetail d) {
                out.set(d);
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        AppTestSupport.waitUntil(() -> out.get() != null);
        return out.get();
    }

    /**
     * Logs in first so openPacket claims as uid; the call returns once the open result has
     * arrived.
     */
    private static void claimAs(String uid, String packetId) {
        AppTestSupport.login(uid);
        AtomicReference<RedPacketOpenResult> out = new AtomicReference<>();
        RedPacketModel.getInstance().openPacket(packetId, new RedPacketModel.RedPacketOpenCallback() {
            @Override
            public void onOpenSuccess(RedPacketOpenResult result) {
                out.set(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        AppTestSupport.waitUntil(() -> out.get() != null);
    }

    /**
     * Loads the detail as uid, then builds and shows the claim dialog with Alice as sender name
     * and g1 as group channel.
     */
    private static Dialog dialogAs(String uid, ChatActivity host, String packetId) {
        AppTestSupport.login(uid);
        Dialog d = new RedPacketClaimDialog(host, detail(packetId), packetId, "Alice", "g1", WKChannelType.GROUP, null, null);
        d.show();
        return d;
    }

    private static List<String> texts(Dialog d) {
        return AppTestSupport.texts(d.getWindow().getDecorView());
    }

    /**
     * Advancing the main looper by 700 ms lets tasks that the click posted up to that far ahead
     * run before the test checks.
     */
    private static void tapOpen(Dialog d) {
        d.findViewById(ViewIds.openButton).performClick();
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
    }

    /**
     * The bubble background must be a GradientDrawable, and its default color is the one compared.
     */
    private static int bubbleColor(View row) {
        return ((GradientDrawable) row.findViewById(res.R.id.bubbleLayout).getBackground()).getColor().getDefaultColor();
    }

    /** A group member opens another's packet from its bubble and lands on the detail with their claim. */
    @Test
    public void receiverClaimsFromBubble() {
        // A packet of 3.00 split into 2 shares is sent to g1, and its message is posted there.
        String id = send("group", "g1", 3.00, 2);
        sendPacketMessage(id, "Happy day", "g1", WKChannelType.GROUP);

        // Logging in as u1002 before opening the chat makes the packet someone else's.
        AppTestSupport.login("u1002");
        ChatActivity chat = openChat("g1", WKChannelType.GROUP);
        RecyclerView list = messageList(chat);
        // The packet row is the last child; the claim tip should appear right after it.
        int packetRow = list.getChildCount() - 1;
        View row = list.getChildAt(packetRow);
        assertTrue(AppTestSupport.texts(row).contains("Happy day"));
        assertEquals(UNOPENED, bubbleColor(row));

        row.findViewById(res.R.id.bubbleLayout).performClick();
        // The dialog opens only once the detail has loaded, hence the wait.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RedPacketClaimDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog).containsAll(List.of("Alice的红包", "Happy day")));
        tapOpen(dialog);
        // A successful open ends by starting the detail screen.
        AppTestSupport.waitUntil(() -> shadowOf(chat).peekNextStartedActivity() != null);

        assertTrue(RedPacketIdStore.getInstance().isReceived(id));
        assertFalse(dialog.isShowing());
        // Exactly one row is added after the open: the claim tip, right after the packet.
        assertEquals(packetRow + 2, list.getChildCount());
        TextView tip = list.getChildAt(packetRow + 1).findViewById(packetres.R.id.tvRedPacket);
        assertEquals("Bob领取了你的红包", tip.getText().toString());
        // The first ForegroundColorSpan in the tip must be #FA9D3B and must start at offset 8, so
        // the text before it keeps the default color.
        ForegroundColorSpan[] tint = ((Spanned) tip.getText()).getSpans(0, tip.length(), ForegroundColorSpan.class);
        assertEquals(Color.parseColor("#FA9D3B"), tint[0].getForegroundColor());
        assertEquals(8, ((Spanned) tip.getText()).getSpanStart(tint[0]));
        View bubble = list.getChildAt(packetRow);
        // The packet row is read again after the claim and must show the opened color and the
        // received label.
        assertEquals(OPENED, bubbleColor(bubble));
        assertTrue(AppTestSupport.texts(bubble).contains("已领取"));

        RedPacketDetailActivity screen = AppTestSupport.startedActivity(chat, RedPacketDetailActivity.class);
        // The screen's binding is read through SendRedPacketTest.field under the name wkVBinding.
        RedPacketDetailBinding b = field(screen, "wkVBinding");
        AppTestSupport.waitUntil(() -> b.receiveList.getChildCount() == 1);
        List<String> claim = AppTestSupport.texts(b.receiveList.getChildAt(0));
        assertEquals("Bob", claim.get(0));
        // The amount has exactly two decimals, and the claim row repeats it as, for example, +1.23
        // CNY.
        assertTrue(b.amountText.getText().toString().matches("\\d+\\.\\d\\d"));
        assertTrue(claim.contains("+" + b.amountText.getText() + " CNY"));
        assertEquals("Happy day", b.greetingText.getText().toString());
    }

    /** A personal packet reaches the receiver's chat with its sender, where the receiver claims it. */
    @Test
    public void personalPacketReachesReceiversChat() {
        // A single-share packet of 1.00 goes to u1002 alone.
        String id = send("user", "u1002", 1.00, 1);
        sendPacketMessage(id, "For Bob only", "u1002", WKChannelType.PERSONAL);

        AppTestSupport.login("u1002");
        // As u1002, the message sits in the personal channel named after the other party, u1001.
        List<WKMsg> bobs = WKIM.getInstance().getMsgManager().getMessages("u1001", WKChannelType.PERSONAL);
        assertEquals("For Bob only", ((WKRedPacketContent) bobs.get(bobs.size() - 1).baseContentMsgModel).greeting);
        RecyclerView list = messageList(openChat("u1001", WKChannelType.PERSONAL));
        View row = list.getChildAt(list.getChildCount() - 1);
        assertTrue(AppTestSupport.texts(row).contains("For Bob only"));
        row.findViewById(res.R.id.bubbleLayout).performClick();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RedPacketClaimDialog);
        tapOpen(ShadowDialog.getLatestDialog());
        // Claim success is shown through the store flag rather than the detail screen.
        AppTestSupport.waitUntil(() -> RedPacketIdStore.getInstance().isReceived(id));
    }

    /** Claim dialog states: expired, finished, claimed, personal sender; alreadyTaken and a refused open. */
    @Test
    public void claimDialogStates() {
        ChatActivity host = openChat("g1", WKChannelType.GROUP);
        // rp_seed_expired must come back expired, with no open button.
        Dialog expired = dialogAs("u1001", host, "rp_seed_expired");
        AppTestSupport.waitUntil(() -> texts(expired).contains("该红包已超过 24 小时，已过期"));
        assertEquals(View.GONE, expired.findViewById(ViewIds.openButton).getVisibility());

        String one = send("group", "g1", 1.00, 1);
        String two = send("group", "g1", 2.00, 2);
        String personal = send("user", "u1002", 1.00, 1);
        // u1003 takes the only share of one and one of the two shares of two, so one is finished
        // and two still has a share.
        claimAs("u1003", one);
        claimAs("u1003", two);
        // Each viewer sees the open button hidden. u1002 finds one finished, u1003 finds two
        // already claimed, and u1001, the sender of personal, gets the detail link.
        Dialog finished = dialogAs("u1002", host, one);
        assertTrue(texts(finished).contains("手慢了，红包派完了"));
        assertEquals(View.GONE, finished.findViewById(ViewIds.openButton).getVisibility());
        Dialog claimed = dialogAs("u1003", host, two);
        assertTrue(texts(claimed).contains("你已领取过该红包"));
        assertEquals(View.GONE, claimed.findViewById(ViewIds.openButton).getVisibility());
        Dialog sender = dialogAs("u1001", host, personal);
        assertEquals(View.GONE, sender.findViewById(ViewIds.openButton).getVisibility());
        assertEquals(View.VISIBLE, sender.findViewById(ViewIds.detailText).getVisibility());

        // Both dialogs are built while two still has a share; u1002 then claims that share
        // elsewhere, so both open buttons are out of date.
        Dialog bob = dialogAs("u1002", host, two);
        Dialog alice = dialogAs("u1001", host, two);
        claimAs("u1002", two);
        // u1002, still logged in, taps on a packet already claimed: the toast reports it, and the
        // dialog closes.
        tapOpen(bob);
        AppTestSupport.waitForToast("红包已被领取");
        assertFalse(bob.isShowing());
        // Back as u1001, the tap finds no share left; a different toast shows, and this dialog
        // stays open.
        AppTestSupport.login("u1001");
        tapOpen(alice);
        AppTestSupport.waitForToast("红包已被领完");
        assertTrue(alice.isShowing());

        // Without the loaded detail: the default greeting, and a claim by the packet id alone.
        AppTestSupport.login("u1002");
        // With a null detail, the dialog shows the default greeting string and claims by packet id
        // alone; personal was sent to u1002, who is logged in.
        Dialog bare = new RedPacketClaimDialog(host, null, personal, "Alice", "g1", WKChannelType.GROUP, null, null);
        bare.show();
        assertTrue(texts(bare).contains(host.getString(app.res.StringIds.defaultGreeting)));
        tapOpen(bare);
        AppTestSupport.waitUntil(() -> RedPacketIdStore.getInstance().isReceived(personal));
        assertFalse(bare.isShowing());
    }

    /** A chat left before the packet's detail arrives opens no claim dialog on it. */
    @Test
    public void leftChatGetsNoClaimDialog() {
        // The click starts loading the detail, and finish is called before it arrives.
        sendPacketMessage("rp_seed_expired", "Too late", "g1", WKChannelType.GROUP);
        ChatActivity chat = openChat("g1", WKChannelType.GROUP);
        RecyclerView list = messageList(chat);
        list.getChildAt(list.getChildCount() - 1).findViewById(res.R.id.bubbleLayout).performClick();
        chat.finish();
        // The expired mark shows that the detail did arrive; the finished chat still opens no
        // claim dialog.
        AppTestSupport.waitUntil(() -> RedPacketIdStore.getInstance().isExpired("rp_seed_expired"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof RedPacketClaimDialog);
    }

    /** RedPacketDetailActivity without a packet or its id toasts and closes. */
    @Test
    public void detailWithoutPacketCloses() {
        // The intent carries no extras at all.
        RedPacketDetailActivity screen = Robolectric.buildActivity(RedPacketDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedPacketDetailActivity.class)).setup().get();
        assertEquals("红包不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /** Claim tip: the "fully claimed" suffix is dropped in a personal chat and kept in a group. */
    @Test
    public void personalTipDropsFullyClaimedSuffix() {
        String text = "Bob领取了你的红包,你的红包已被领完";
        // The same tip text is sent once to a personal chat and once to group g1.
        for (String channel : new String[]{"u1002", "g1"}) {
            WKMsg tip = new WKMsg();
            tip.channelID = channel;
            // The channel type follows the id: g1 is a group, anything else personal.
            tip.channelType = channel.equals("g1") ? WKChannelType.GROUP : WKChannelType.PERSONAL;
            tip.baseContentMsgModel = new WKRedPacketClaimTipContent(text, "u1001", "p1");
            tip.setChannelInfo(new WKChannel(tip.channelID, tip.channelType));
            MessageManager.getInstance().sendMessage(tip);
        }
        RecyclerView personal = messageList(openChat("u1002", WKChannelType.PERSONAL));
        TextView shown = personal.getChildAt(personal.getChildCount() - 1).findViewById(packetres.R.id.tvRedPacket);
        assertEquals("Bob领取了你的红包", shown.getText().toString());
        RecyclerView group = messageList(openChat("g1", WKChannelType.GROUP));
        shown = group.getChildAt(group.getChildCount() - 1).findViewById(packetres.R.id.tvRedPacket);
        assertEquals(text, shown.getText().toString());
    }

    /** RedPacketIdStore: three separate lists kept in preferences, 500 at most (oldest dropped), empty ids ignored. */
    @Test
    public void idStoreRules() throws Exception {
        RedPacketIdStore store = RedPacketIdStore.getInstance();
        store.markReceived("a");
        store.markExpired("b");
        store.markFinished("c");
        // An empty id and a null id must both be ignored.
        store.markReceived("");
        store.markReceived(null);
        // A second instance built through the private constructor starts from preferences alone,
        // so it shows the marks were stored. It also shows the three lists stay apart.
        Constructor<RedPacketIdStore> ctor = RedPacketIdStore.class.getDeclaredConstructor();
        ctor.setAccessible(true);
        RedPacketIdStore fresh = ctor.newInstance();
        assertTrue(fresh.isReceived("a") && fresh.isExpired("b") && fresh.isFinished("c"));
        assertFalse(fresh.isExpired("a") || fresh.isFinished("b") || fresh.isReceived("c"));
        assertFalse(fresh.isReceived(""));
        // Received ids live under red_packet_received_ids in wk_preferences. The stored string
        // being exactly a shows that the empty and null ids added nothing.
        assertEquals("a", RuntimeEnvironment.getApplication().getSharedPreferences("wk_preferences", Context.MODE_PRIVATE)
                .getString("red_packet_received_ids", null));

        // These 500 receipts on top of a make 501; the cap of 500 drops the oldest, a, and keeps
        // p1 through p500.
        for (int i = 1; i <= 500; i++) {
            store.markReceived("p" + i);
        }
        assertFalse(store.isReceived("a"));
        assertTrue(store.isReceived("p1") && store.isReceived("p500"));
    }
}
