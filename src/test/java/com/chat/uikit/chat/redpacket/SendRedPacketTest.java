/*
 * Drives the red packet flow end to end against the test server that AppTestSupport starts before
 * and stops after each test. One path opens a group chat the way the app does, taps the more
 * button, fills the form, sends the packet and then checks it in three places: the IM message
 * store, the server's packet detail and the wallet balance. Other tests build the form screen
 * directly to exercise the amount filter and the error rules, or call the static start gate with
 * different app configs. Every screen's state is read through reflection once its config and
 * balance have loaded.
 */
package com.chat.uikit.chat.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.common.RedPacketModel;
import com.chat.base.common.WalletModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.RedPacketDetail;
import com.chat.base.entity.WKAPPConfig;
import com.chat.base.entity.WalletBalance;
import com.chat.uikit.AppTestSupport;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.msgmodel.WKRedPacketContent;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannelType;
import com.xinbida.wukongim.entity.WKMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.binding.ChatPanelBinding;
import app.binding.FormBinding;
import manager.ChatManager;
import request.ChannelRequest;

/** Sending a red packet from the chat screen, its form rules and its gate. */
@RunWith(RobolectricTestRunner.class)
public class SendRedPacketTest {
    /**
     * The text colour a form label must turn to when its field is in error; assertError compares
     * it with the label's current colour.
     */
    static final int ERROR = Color.parseColor("#F80303");
    /**
     * Static, so it is shared by every test in the class, and tearDown empties it after each test.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // The chats are closed before the server stops, so no open chat is still listening to the
        // IM.
        closeChats();
        AppTestSupport.stopServer();
    }

    /** Destroys the chats openChat opened, so they stop listening to the IM. */
    static void closeChats() {
        for (ActivityController<?> c : opened) {
            // Runs the rest of the lifecycle on each chat so its activity is destroyed, which
            // stops it listening to the IM.
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Opens the chat of a channel the way the app does (ChatManager with a ChannelRequest). */
    static ChatActivity openChat(String channelId, byte type) {
        Application app = RuntimeEnvironment.getApplication();
        // The request makes the app start ChatActivity through the application, so the intent is
        // picked up from the application's shadow rather than built here.
        ChatManager.getInstance().sendRequest(new ChannelRequest(app, channelId, type, 0, false));
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Looks the field up through reflection and casts the value to whatever type the caller
     * assigns it to. An unchecked mismatch only fails at the caller's use.
     */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        // Walks up from the runtime class, because getDeclaredField only sees fields declared on
        // that exact class and not inherited ones.
        for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // Reached only after even Object lacks the field.
        throw new AssertionError("no field " + name);
    }

    static RecyclerView messageList(ChatActivity chat) {
        return ((ChatPanelBinding) field(chat, "binding")).messageList;
    }

    /**
     * Loads the wallet balance asynchronously and blocks the test until a result arrives. The
     * AtomicReference carries the result from the callback back to the polling wait, and a load
     * failure is turned into an assertion error.
     */
    static double balance() {
        AtomicReference<WalletBalance> out = new AtomicReference<>();
        WalletModel.getInstance().loadBalance(new WalletModel.WalletBalanceCallback() {
            @Override
            public void onBalanceLoaded(WalletBalance b) {
                out.set(b);
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        AppTestSupport.waitUntil(() -> out.get() != null);
        return out.get().balance;
    }

    private static FormBinding loadedForm(SendRedPacketActivity screen) {
        // Both fields must be set before the form is used, since the range and balance errors
        // asserted later depend on the loaded config and balance.
        AppTestSupport.waitUntil(() -> field(screen, "redPacketConfig") != null
                && field(screen, "walletBalance") != null);
        return field(screen, "wkVBinding");
    }

    /**
     * An error state shows four things at once: the label turns ERROR, the error text is visible
     * with the given message, and send is disabled.
     */
    private static void assertError(FormBinding f, TextView label, String error) {
        assertEquals(ERROR, label.getCurrentTextColor());
        assertEquals(View.VISIBLE, f.errorTextView.getVisibility());
        assertEquals(error, f.errorTextView.getText().toString());
        assertFalse(f.sendButton.isEnabled());
    }

    /** A random group packet sent from the chat's more button reaches the server, the IM and the chat. */
    @Test
    public void sendsGroupPacketFromChat() {
        ChatActivity chat = openChat("g1", WKChannelType.GROUP);
        // Counts the rows before sending, so the new packet's row is expected at index rows.
        int rows = messageList(chat).getChildCount();
        ((ChatPanelBinding) field(chat, "binding")).moreButton.performClick();
        SendRedPacketActivity screen = AppTestSupport.startedActivity(chat, SendRedPacketActivity.class);
        FormBinding f = loadedForm(screen);
        assertEquals("总金额", f.amountLabelTextView.getText().toString());
        assertEquals("本群共 3 人", f.memberCountTextView.getText().toString());

        f.amountEditText.setText("12.5");
        f.countEditText.setText("3");
        // The total is formatted to two decimals, so an entry of 12.5 shows as 12.50.
        assertEquals("12.50 CNY", f.totalAmountTextView.getText().toString());
        assertTrue(f.sendButton.isEnabled());
        f.sendButton.performClick();
        // The screen finishes only after a successful send, so waiting for it marks the end of the
        // send.
        AppTestSupport.waitUntil(screen::isFinishing);

        List<WKMsg> msgs = WKIM.getInstance().getMsgManager().getMessages("g1", WKChannelType.GROUP);
        // The newest message is last in the returned list.
        WKMsg sent = msgs.get(msgs.size() - 1);
        assertEquals(15, sent.type);
        assertEquals("u1001", sent.fromUID);
        // The packet id carried in the message content is what links the IM message to the
        // server's packet record.
        String packetId = ((WKRedPacketContent) sent.baseContentMsgModel).packetId;
        AtomicReference<RedPacketDetail> detail = new AtomicReference<>();
        RedPacketModel.getInstance().loadDetail(packetId, new RedPacketModel.RedPacketDetailCallback() {
            @Override
            public void onDetailLoaded(RedPacketDetail d) {
                detail.set(d);
            }

            @Override
            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        AppTestSupport.waitUntil(() -> detail.get() != null);
        assertEquals("random", detail.get().type);
        assertEquals("group", detail.get().targetType);
        assertEquals(12.5, detail.get().totalAmount, 0.001);
        assertEquals(3, detail.get().totalCount);
        // No greeting was typed, so the packet carries the form's default greeting.
        assertEquals("恭喜发财，大吉大利", detail.get().greeting);

        RecyclerView list = messageList(chat);
        assertEquals(rows + 1, list.getChildCount());
        assertTrue(AppTestSupport.texts(list.getChildAt(rows)).contains("恭喜发财，大吉大利"));
        // The starting balance is 100 and sending 12.5 leaves 87.5, so the whole amount was
        // charged.
        assertEquals(87.5, balance(), 0.001);
    }

    /** Amount filtering, range, member count and balance errors gate the send button; a refused send toasts. */
    @Test
    public void formRulesAndRefusedSend() {
        // Builds the screen directly for group g1, with 2 as the group channel type, bypassing the
        // chat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendRedPacketActivity.class)
                .putExtra("channelID", "g1").putExtra("channelType", 2);
        SendRedPacketActivity screen = Robolectric.buildActivity(SendRedPacketActivity.class, intent).setup().get();
        FormBinding f = loadedForm(screen);

        // setText runs the amount filter: the letter is dropped, the second dot is dropped, and
        // the decimals are cut to two, so 1a2.3.456 becomes 12.34.
        f.amountEditText.setText("1a2.3.456");
        assertEquals("12.34 CNY", f.amountEditText.getText().toString());
        // A zero amount is cleared to empty.
        f.amountEditText.setText("0.00");
        assertEquals("", f.amountEditText.getText().toString());
        // The keys are inserted one at a time at the cursor, as typing would, so the partial
        // inputs "0" and "0." must each pass the filter.
        for (String key : new String[]{"0", ".", "5"}) {
            f.amountEditText.getText().insert(f.amountEditText.getSelectionStart(), key);
        }
        assertEquals("0.5 CNY", f.amountEditText.getText().toString());

        f.countEditText.setText("2");
        // The count is set first so that only the amount is in error. 250 is above the 200.0 cap.
        f.amountEditText.setText("250");
        assertError(f, f.amountLabelTextView, "金额不能超过 200.0 CNY");
        // 150 is under the cap but above the balance of 100, so the balance error shows instead.
        f.amountEditText.setText("150");
        assertError(f, f.amountLabelTextView, "余额不足");
        f.amountEditText.setText("5");
        assertEquals(View.GONE, f.errorTextView.getVisibility());
        assertTrue(f.sendButton.isEnabled());
        // The group has 3 members, so a count of 4 puts the error on the count label rather than
        // the amount label.
        f.countEditText.setText("4");
        assertError(f, f.countLabelTextView, "红包个数不能超过群人数");

        f.countEditText.setText("3");
        // At 0.02 for 3 packets each share is under 0.01. The form still enables send, so the
        // refusal comes back from the server.
        f.amountEditText.setText("0.02");
        assertTrue(f.sendButton.isEnabled());
        f.sendButton.performClick();
        AppTestSupport.waitForToast("发送失败：每个红包至少 0.01");
        // After a refused send the button is enabled again and the screen stays open for a retry.
        assertTrue(f.sendButton.isEnabled());
        assertFalse(screen.isFinishing());
    }

    /** The app config switch, a system user's chat and a missing channel id stop the screen. */
    @Test
    public void gateStopsTheScreen() {
        // Any plain activity can host the static start call; its shadow records whether a start
        // was attempted.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WKAPPConfig off = new WKAPPConfig();
        // With only the dev flag set, start shows the first gate toast and never starts the
        // screen.
        off.redpacket_dev_enabled = 1;
        AppConfig.getInstance().setAppConfig(off);
        SendRedPacketActivity.start(host, "g1", WKChannelType.GROUP);
        assertEquals("红包功能未开启", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        // The same config object is changed and set again, so this step passes the first gate and
        // is stopped by the second, for a system user's personal chat.
        off.redpacket_enabled = 1;
        AppConfig.getInstance().setAppConfig(off);
        SendRedPacketActivity.start(host, "u_system", WKChannelType.PERSONAL);
        assertEquals("发红包暂未开启", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        // Without a channelID extra the screen itself shows the parameter error and finishes
        // during setup.
        Intent noChannel = new Intent(host, SendRedPacketActivity.class).putExtra("channelType", 2);
        SendRedPacketActivity screen = Robolectric.buildActivity(SendRedPacketActivity.class, noChannel).setup().get();
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
