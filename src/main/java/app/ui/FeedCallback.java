package app.ui;

/**
 * A feed list screen (blog, top page) asked to show its error state.
 */
public interface FeedCallback {
    void showError();
}
