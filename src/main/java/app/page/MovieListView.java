package app.page;

/**
 * The movie list screen's playback controls: suspend or resume the inline player, restore the
 * adapter's playing state when the page shows again.
 */
public interface MovieListView {
    void setPlaybackSuspended(boolean suspended);

    void setAdapterRestored(boolean restored);

    void onStop2();
}
