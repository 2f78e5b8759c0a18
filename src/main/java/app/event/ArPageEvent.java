package app.event;

/**
 * Posted on EventBus when an AR page is shown.
 */
public final class ArPageEvent {
}
