// Stand-in for androidx.camera.core.Logger (obfuscated member as the caller names it): c logs a
// warning with the camera library's tag.
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    /** Logs msg as a warning under tag. */
    public static void c(String tag, String msg) {
        Log.w(tag, msg);
    }
}
