package common.cleaner.core.event.bus.message;

/** Asks the main screen to recompute what the home tab shows. */
public class RefreshEvent {
}
