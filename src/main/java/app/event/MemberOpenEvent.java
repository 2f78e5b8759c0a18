package app.event;

/**
 * Posted on EventBus when the MEMBER tab was opened.
 */
public final class MemberOpenEvent {
}
