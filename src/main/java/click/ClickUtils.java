/*
 * Each setOnClick call wraps the listener with its own record of the last click it let through.
 */
package click;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listeners that ignore a repeat click on the same view within 500 ms of the last one they
 * passed on.
 */
public class ClickUtils {
    private static final long INTERVAL_MS = 500;

    private ClickUtils() {
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starts one interval in the past so the first click passes even just after boot.
            private long lastClick = -INTERVAL_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // With clicks at 1000, 1300 and 1600 ms, the first passes and 1300 is dropped (300
                // < 500). 1600 passes because a dropped click does not move lastClick.
                if (now - lastClick < INTERVAL_MS) {
                    return;
                }
                lastClick = now;
                listener.onClick(v);
            }
        });
    }
}
