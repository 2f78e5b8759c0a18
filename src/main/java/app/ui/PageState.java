package app.ui;

/**
 * Visibility of a list page: not shown, shown for the first time (with the appear animation),
 * or shown again (no animation).
 */
public enum PageState {
    INVISIBLE,
    VISIBLE_FIRST_ANIME,
    VISIBLE_NO_ANIME
}
