/*
 * Callback that EventManager invokes with each posted event, which may be an object of any type.
 */
package common.cleaner.core.event.bus;

public interface EventListener {
    void onEvent(Object event);
}
