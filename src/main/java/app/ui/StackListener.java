package app.ui;

/**
 * A screen told when it is shown or hidden in its stack. Each screen overrides the calls it handles.
 */
public interface StackListener {
    default void onShow() {
    }

    default void onHide() {
    }

    default void onReturnedToStack() {
    }
}
