package app.contract;

/**
 * A screen that opened the SDK login page and is told once the login has finished (on the next
 * page load of that login page).
 */
public interface LoginAware {
    void onLoginFinished();
}
