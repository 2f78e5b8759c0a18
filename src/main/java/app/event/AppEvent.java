package app.event;

/**
 * Posted on EventBus when the menu should be fetched again.
 */
public final class AppEvent {
}
