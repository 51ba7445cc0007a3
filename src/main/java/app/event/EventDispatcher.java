/*
 * Stateless single instance that passes each dispatch key and its data straight on to
 * events.EventDispatcher.
 */
package app.event;

/**
 * The name the red packet dialog uses for events.EventDispatcher; it forwards there.
 */
public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(String key, Object data) {
        events.EventDispatcher.getInstance().dispatch(key, data);
    }
}
