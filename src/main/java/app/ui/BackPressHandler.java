package app.ui;

public interface BackPressHandler {
    boolean onBackPressed();
}
