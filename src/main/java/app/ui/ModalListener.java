package app.ui;

public interface ModalListener {
    void onReturnedToTop();
}
