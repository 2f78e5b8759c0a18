package listeners;

/**
 * A screen that decides whether the bottom tab bar is shown while it is on top.
 */
public interface BottomBarVisibility {
    boolean isBottomBarVisible();
}
