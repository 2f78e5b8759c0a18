package listeners;

import androidx.fragment.app.Fragment;

import app.deeplink.BaseFragment2;

/**
 * The activity's screen navigation: closing the splash and pushing screens.
 */
public interface NavigationListener {
    /** closes the splash and goes on with the walkthrough or the tabs */
    void showSplash();

    /** closes the splash only (forceUpdate: an update is required, so the tabs are not shown) */
    void closeSplash(boolean forceUpdate);

    /** shows a screen in place of the current one */
    void addFragment(Fragment fragment, BaseFragment2.AnimationType mode);

    /** shows a screen over the current one */
    void openFragment(Fragment fragment, BaseFragment2.AnimationType mode);

    /** closes the web page on top; snsUid is the one the page's close link carries, or "" */
    void onCloseWebView(String snsUid);

    /** opens the URL (an SDK page such as the member login) over the given screen */
    void openUrl(Fragment source, String url);
}
