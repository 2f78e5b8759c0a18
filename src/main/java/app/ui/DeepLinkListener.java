package app.ui;

/**
 * A screen that sets its own arguments (initArguments replaces the arguments it was given).
 */
public interface DeepLinkListener {
    void initArguments();
}
