/*
 * Helps Robolectric tests run the app against an AppServer on a loopback port and drive the main
 * looper. startServer sets AvatarUrls.BASE_URL, which both the app and call use, and logs in the
 * first seed user. waitUntil and startedActivity let a test wait for answers and follow the
 * activity that a click started.
 */
package com.chat.uikit;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appserver.AppServer;

import com.chat.base.config.AppConfig;
import com.chat.base.config.AvatarUrls;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test host helpers: a fresh app server stand-in on a free loopback port per test, the current
 * user switch, and waiting for answers that arrive on the main looper.
 */
public final class AppTestSupport {
    private static AppServer server;

    private AppTestSupport() {
    }

    /** Starts a server with the seed state and points the app at it, as user u1001 (Alice). */
    public static void startServer() {
        // Stopping first closes any server a failed test left running, so each start is fresh.
        stopServer();
        // Port 0 lets the server take a free port, which getPort then reports.
        server = AppServer.start(0);
        AvatarUrls.BASE_URL = "http://127.0.0.1:" + server.getPort() + "/";
        login("u1001");
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Switches the current user to one of the seed users (u1001 Alice, u1002 Bob, u1003 Carol). */
    public static void login(String uid) {
        // Any uid other than u1001 and u1002 gets the name Carol.
        String name = uid.equals("u1001") ? "Alice" : uid.equals("u1002") ? "Bob" : "Carol";
        AppConfig.getInstance().setLoginUser(uid, "token-" + uid, name);
    }

    /**
     * Calls the server directly as the current user, the way another device of the user would
     * (POST when json is not null); fails the test on a refusal. Returns the answer's body.
     */
    public static String call(String path, String json) {
        Request.Builder request = new Request.Builder().url(AvatarUrls.BASE_URL + path)
                .header("token", AppConfig.getInstance().getToken());
        if (json != null) {
            // A null json leaves OkHttp's default GET.
            request.post(RequestBody.create(json, MediaType.get("application/json")));
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String body = response.body().string();
            if (!response.isSuccessful()) {
                // fail throws, so a refused call never returns its body.
                fail(path + " refused: " + body);
            }
            return body;
        } catch (IOException e) {
            // An IO error fails the test as an AssertionError rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (server answers come from IO threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // The looper is drained before each check, so callbacks posted from IO threads have
            // run; the short sleep then gives those threads time.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and waiting goes on until the 15 second
                // deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    public static void waitForToast(String expected) {
        // Only the most recent toast is compared, so an earlier matching toast followed by another
        // one never satisfies the wait.
        waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity the given one started last, created and resumed by the host. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startedActivity(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // start rather than the same one.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // setup takes the new activity through create, start and resume, as the host would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Every TextView text under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden TextView is left out, but the children of a hidden group are still walked;
        // texts come in depth-first order.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
