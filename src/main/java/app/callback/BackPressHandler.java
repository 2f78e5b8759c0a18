package app.callback;

/**
 * A screen that handles the back key itself.
 */
public interface BackPressHandler {
    /**
     * @return true when the press was handled
     */
    boolean onBackPressed();
}
