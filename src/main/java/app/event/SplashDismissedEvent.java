package app.event;

/**
 * Posted on EventBus when the splash screen has closed.
 */
public final class SplashDismissedEvent {
}
