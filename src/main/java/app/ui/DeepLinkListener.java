package app.ui;

public interface DeepLinkListener {
    void onInstantiated();
}
