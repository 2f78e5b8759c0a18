package app.ui;

/**
 * A screen told when it is on top again: after the screens pushed over it were popped
 * (onReturnedToTop, onVisibleAgain) or when its tab is tapped again (onReselected).
 * Each screen overrides the calls it handles.
 */
public interface ModalListener {
    default void onReturnedToTop() {
    }

    default void onVisibleAgain() {
    }

    default void onReselected() {
    }
}
