package screens;

/**
 * A screen that may keep the user from leaving its tab (the shop tab asks its screen).
 */
public interface LeavableFragment {
    boolean canLeave();
}
