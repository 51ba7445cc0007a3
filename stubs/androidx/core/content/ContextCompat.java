// Stand-in for androidx.core.content.ContextCompat: resource look-ups through a Context (the
// platform calls they wrap exist on every API level the app runs on).
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    protected ContextCompat() {
    }

    /** The colour resource id in the context's theme. */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    /** The drawable resource id in the context's theme. */
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
