package app.ui;

/**
 * Told by a list adapter when the item at a position has changed.
 */
public interface AdapterListener {
    void onItemChanged(int position);

    default void onItemAction(int position, android.view.View view) {
    }

    default void onItemSelected(int position) {
    }
}
