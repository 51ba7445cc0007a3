// Stand-in for androidx.databinding.ViewDataBinding: base of generated data-binding classes. It
// finds the views of an inflated layout (mapBindings: by "binding_N" tags and by the ids of a
// view-id table), tags the root, and runs executeBindings on the main thread after requestRebind.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    private boolean pendingRebind;
    private final Runnable rebindRunnable = () -> {
        synchronized (this) {
            pendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // The app's bindings have no binding adapters, no observable fields, and are rebound through
        // the main looper rather than the root view, so nothing of these needs keeping.
    }

    /** Marks every expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    /** True while some expression has changed and is not bound yet. */
    public abstract boolean hasPendingBindings();

    /** Sets the layout variable variableId; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Told when observable field localFieldId changed; true when a rebind is needed. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Writes the current expression values into the views. */
    protected abstract void executeBindings();

    /** Binds the dirty expressions now, on the calling thread. */
    public void executePendingBindings() {
        // Nothing stops a call made while bindings are running; the library turns such a call into
        // a later rebind.
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules executePendingBindings on the main thread (once, however often it is asked). */
    protected void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        new Handler(Looper.getMainLooper()).post(rebindRunnable);
    }

    /** Marks view as the root of this binding (tag R.id.dataBinding holds the binding). */
    protected void setRootTag(View view) {
        view.setTag(com.chat.uikit.R.id.dataBinding, this);
    }

    /**
     * Walks the tree under root (root included, in layout order) and returns numBindings slots: a
     * view tagged "binding_N" (or a layout root tagged "layout/<name>_N") goes to slot N; any other view whose id is a key of viewsWithIds goes
     * to the slot it maps to. The first view found for a slot keeps it. An include's root is
     * found by its id like any other view.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // includes is ignored; the library uses it to bind included layouts through their own
        // bindings.
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        boolean tagged = false;
        // A layout/ tag counts on any view in the tree; the library reads it only on the root
        // view.
        boolean layoutRoot = tag instanceof String && ((String) tag).startsWith(LAYOUT_TAG_PREFIX);
        if (tag instanceof String && (((String) tag).startsWith(BINDING_TAG_PREFIX) || layoutRoot)) {
            int index = parseIndex((String) tag);
            // Out-of-range indexes are skipped here, where the library indexes the array directly
            // and would throw.
            if (index >= 0 && index < bindings.length) {
                tagged = true;
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!tagged && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    private static int parseIndex(String tag) {
        try {
            return Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Included layouts that have their own data-binding class (the app's layouts have none). */
    public static class IncludedLayouts {
    }
}
