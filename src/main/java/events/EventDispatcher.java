/*
 * Routes objects to listeners by string key through one process-wide instance. register and
 * unregister change a per-key list under a lock on the map. dispatch snapshots that list under the
 * same lock, then calls each listener outside it on the caller's thread.
 */
package events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's event bus: listeners registered under a key get every object dispatched under it, on
 * the dispatching thread, in the order they registered.
 */
public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private final Map<String, List<Listener>> listeners = new HashMap<>();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(String key, Listener listener) {
        synchronized (listeners) {
            List<Listener> list = listeners.get(key);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(key, list);
            }
            // Registering the same listener twice under one key is ignored, so it is called once
            // per dispatch; contains compares with equals.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public void unregister(String key, Listener listener) {
        synchronized (listeners) {
            List<Listener> list = listeners.get(key);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    public void dispatch(String key, Object data) {
        List<Listener> copy;
        synchronized (listeners) {
            List<Listener> list = listeners.get(key);
            if (list == null) {
                return;
            }
            // Calling listeners on a copy, outside the lock, lets a listener register or
            // unregister during dispatch without a ConcurrentModificationException; such changes
            // apply from the next dispatch.
            copy = new ArrayList<>(list);
        }
        for (Listener listener : copy) {
            listener.onEvent(data);
        }
    }

    public interface Listener {
        void onEvent(Object data);
    }
}
