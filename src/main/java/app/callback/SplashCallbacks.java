package app.callback;

import app.viewmodel.MenuViewModel;
import app.viewmodel.WhiteListViewModel;

/**
 * The splash screen's side of the start-up requests: the white list and the menu.
 */
public interface SplashCallbacks {
    void applyItemList(WhiteListViewModel data);

    void loadDefaultList();

    void onDataError();

    void setVersionInfo(MenuViewModel viewModel, boolean hasNetwork);
}
