package app.view;

/**
 * A screen that shows the loading state of the menu request.
 */
public interface MenuCallbacks {
    void updateMenuState();
}
