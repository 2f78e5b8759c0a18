package app.event;

/**
 * Posted on EventBus when the menu tab was closed.
 */
public final class MenuCloseEvent {
}
