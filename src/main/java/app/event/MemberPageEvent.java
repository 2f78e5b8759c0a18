package app.event;

/**
 * Posted on EventBus when the member page is shown.
 */
public final class MemberPageEvent {
}
