/*
 * Process-wide singleton whose listeners sit in a public list that callers change directly. post
 * calls every listener in insertion order.
 */
package common.cleaner.core.event.bus;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivers each posted event to every registered listener, on the caller's thread.
 */
public class EventManager {
    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    public static final EventManager instance = new EventManager();
    public final List<EventListener> listeners = new ArrayList<>();

    public static EventManager getInstance() {
        return instance;
    }

    public void post(Object event) {
        // A copy, so that a listener may unregister while the event is delivered.
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event);
        }
    }
}
