package app.navigation;

/**
 * A web screen's own closing and dialog steps: the call confirmation after the CALL_PHONE
 * permission, the end of a shown dialog, and closing every web page opened over the menu.
 */
public interface BackPressHandler2 {
    void onDialogDismissed();

    void showCallConfirmDialog(boolean isShowDialog);

    void closeAllWebViews();
}
