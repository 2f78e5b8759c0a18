package app.ui;

/**
 * A screen that sets its own arguments: ContainerFragment calls onInstantiated right after it
 * creates the screen, and the screen's initArguments replaces the arguments it was given.
 */
public interface DeepLinkListener {
    default void onInstantiated() {
        initArguments();
    }

    void initArguments();
}
