package listener;

/**
 * The screen that opened the SDK login page (TicketWebFragment2.parentScreen), told when the login
 * has finished and then asked to reload its content.
 */
public interface BackPressHandler2 {
    void onLoginFinished();

    void reload();
}
