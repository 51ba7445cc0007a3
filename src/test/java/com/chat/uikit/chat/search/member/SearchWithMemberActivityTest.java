/*
 * Checks the screen that lists one member's messages in a group, including paging against the test
 * server and how it behaves on failure. Network answers arrive on other threads, so every RxJava
 * subscription is wrapped to count those in flight. answered() idles the main looper around a wait
 * for that count to reach zero, and each test calls it after anything that starts a request.
 * addServerTexts reaches into the running server's state through reflection to add enough messages
 * to fill more than one page. pullUp feeds a drag gesture to the refresh layout so the tests can
 * trigger load-more by hand.
 */
package com.chat.uikit.chat.search.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.uikit.AppTestSupport;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannelType;
import com.xinbida.wukongim.entity.WKMsg;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SearchWithMemberActivityTest {
    /** Requests in flight: Retrofit answers on OkHttp threads, so each subscription counts until it ends. */
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        REQUESTS.set(0);
        // The hook sees every Observable subscription, not only network calls, and swaps in a
        // counting observer for each one.
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> counted(observer));
    }

    @After
    public void tearDown() {
        // Removes the hook so counting does not carry over into other tests.
        RxJavaPlugins.reset();
        AppTestSupport.stopServer();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Observer counted(Observer observer) {
        // The count goes up at subscribe time and down only when the stream ends. A stream that is
        // disposed without finishing stays counted.
        REQUESTS.incrementAndGet();
        return new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Object value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                // The count drops after the delegate has handled the error, so zero means the
                // screen's own handler has already run.
                observer.onError(e);
                REQUESTS.decrementAndGet();
            }

            @Override
            public void onComplete() {
                observer.onComplete();
                REQUESTS.decrementAndGet();
            }
        };
    }

    private static String content(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.chatSearchContent)).getText().toString();
    }

    /** The member's text and file messages in g1 show with the member's name and avatar; a tap opens the chat there, showing them. */
    @Test
    public void listsMemberMessagesAndOpensChatAtTappedMessage() {
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.chatTabMemberSearch).performClick();
        SearchWithMemberActivity search = AppTestSupport.startedActivity(tabs, SearchWithMemberActivity.class);
        RecyclerView list = search.findViewById(R.id.listView);
        // The seed holds four messages from this member in g1, one row each, newest first.
        AppTestSupport.waitUntil(() -> list.getChildCount() == 4);

        assertEquals("按群成员查找", ((TextView) search.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("Bobby", ((TextView) list.getChildAt(1).findViewById(R.id.chatSearchName)).getText().toString());
        assertEquals("The menu is in the file above.", content(list, 0));
        assertEquals("menu.pdf", content(list, 1));
        assertEquals("Hi everyone, welcome to Friends!", content(list, 3));
        ImageView avatar = list.getChildAt(1).findViewById(R.id.chatSearchAvatar);
        AppTestSupport.waitUntil(() -> avatar.getDrawable() != null);

        // Row 2 is the message with messageSeq 2. The loop below finds its orderSeq in the local
        // store, keeping 0 when none matches.
        list.getChildAt(2).performClick();
        ChatActivity chat = AppTestSupport.startedActivity(search, ChatActivity.class);
        assertEquals("g1", chat.getChannelID());
        assertEquals(2, chat.getChannelType());
        long orderSeq = 0;
        for (WKMsg msg : WKIM.getInstance().getMsgManager().getMessages("g1", WKChannelType.GROUP)) {
            if (msg.messageSeq == 2) {
                orderSeq = msg.orderSeq;
            }
        }
        // The chat is opened positioned at the tapped message through the orderSeq extra.
        assertEquals(orderSeq, chat.getIntent().getLongExtra("orderSeq", -1));
        assertTrue(AppTestSupport.texts(chat.findViewById(R.id.recyclerView)).containsAll(List.of("Dinner on Saturday?", "menu.pdf")));
    }

    /** Scrolling to the end appends the next page of 20; an empty page stops load-more. */
    @Test
    public void loadMoreAppendsPagesAndStopsOnEmptyPage() throws Exception {
        // Adds notes 5 to 25 (21 messages) to the seed's 4, for 25 messages in all.
        addServerTexts(5, 25);
        SearchWithMemberActivity search = open("g1");
        RecyclerView list = search.findViewById(R.id.listView);
        // A page holds 20, so the first page runs from note 25 down to note 6.
        assertEquals(20, list.getChildCount());
        assertEquals("note 25", content(list, 0));
        assertEquals("note 6", content(list, 19));

        // Scrolling to the last row triggers load-more. The second page is note 5 plus the 4 seed
        // messages, which makes 25 rows.
        list.scrollToPosition(19);
        answered();
        assertEquals(25, list.getChildCount());
        assertEquals("note 25", content(list, 0));
        assertEquals("note 5", content(list, 20));
        assertEquals("Hi everyone, welcome to Friends!", content(list, 24));

        // This load-more gets an empty third page, which should turn load-more off.
        list.scrollToPosition(24);
        answered();
        AppTestSupport.stopServer();
        // With the server down, a pull-up that still sent a request would fail and toast. The
        // missing toast shows no request was made.
        pullUp(search.findViewById(R.id.refreshLayout));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(25, list.getChildCount());
    }

    /** A failed load-more toasts and keeps the rows; the next load-more asks for the same page. */
    @Test
    public void failedLoadMoreToastsKeepsRowsAndRetriesSamePage() throws Exception {
        addServerTexts(5, 25);
        SearchWithMemberActivity search = open("g1");
        RecyclerView list = search.findViewById(R.id.listView);
        assertEquals(20, list.getChildCount());

        // Stops the server before the second page is requested, so that load-more fails.
        AppTestSupport.stopServer();
        list.scrollToPosition(19);
        answered();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertEquals(20, list.getChildCount());

        AppTestSupport.startServer();
        // The extra texts are added again to the restarted server.
        addServerTexts(5, 25);
        pullUp(search.findViewById(R.id.refreshLayout));
        // The retry brings the 5 rows of page 2, starting at note 5, so the failed page was not
        // skipped.
        assertEquals(25, list.getChildCount());
        assertEquals("note 5", content(list, 20));
    }

    /** Runs the main looper until every request made so far has been answered on it. */
    private static void answered() {
        // The first idle lets pending main-thread posts start their requests. The wait covers
        // answers on other threads, and the last idle delivers the results and list updates posted
        // back to the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        AppTestSupport.waitUntil(() -> REQUESTS.get() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static SearchWithMemberActivity open(String channelId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchWithMemberActivity.class)
                .putExtra("channelID", channelId).putExtra("fromUID", "u1002");
        SearchWithMemberActivity search = Robolectric.buildActivity(SearchWithMemberActivity.class, intent).setup().get();
        answered();
        return search;
    }

    /**
     * Sends a down event at the centre, two moves upward (40 then 200 pixels) 10 ms apart, and an
     * up. This upward drag is what makes the refresh layout load more.
     */
    private static void pullUp(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() / 2f;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 40, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y - 200, 0));
        answered();
    }

    /** Adds text messages "note <seq>" from u1002 in g1 to the running server stand-in (its seed holds only 4). */
    private static void addServerTexts(int fromSeq, int toSeq) throws Exception {
        // A null owner reads the static server field. The chain then goes server, then its state,
        // then the messages array.
        Object server = field(AppTestSupport.class, null, "server");
        Object state = field(server.getClass(), server, "state");
        JSONArray messages = (JSONArray) field(state.getClass(), state, "messages");
        for (int seq = fromSeq; seq <= toSeq; seq++) {
            messages.add(new JSONObject().fluentPut("message_seq", seq).fluentPut("channel_id", "g1")
                    .fluentPut("channel_type", 2).fluentPut("from_uid", "u1002")
                    .fluentPut("timestamp", 1735725600L + 60L * seq)
                    .fluentPut("payload", new JSONObject().fluentPut("type", 1).fluentPut("content", "note " + seq)));
        }
    }

    /**
     * Only looks at fields declared on the given class itself, not on superclasses.
     */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
