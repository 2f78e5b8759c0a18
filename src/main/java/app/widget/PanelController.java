package app.widget;

/**
 * A panel that reacts to a tap on itself (DispatchClickListener kind 5).
 */
public interface PanelController {
    void onPanelClick();
}
