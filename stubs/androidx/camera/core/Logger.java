// Stand-in for androidx.camera.core.Logger: e logs an error under the camera library's tag.
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    /** Logs msg as an error under tag. */
    public static void e(String tag, String msg) {
        // Every call is logged, with the tag as given; the library first checks its configured
        // minimum log level.
        Log.e(tag, msg);
    }
}
