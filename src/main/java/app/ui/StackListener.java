package app.ui;

public interface StackListener {
    void onShow();
    void onHide();
}
