/*
 * Hosts a web page in a WebView and decides, link by link, whether a URL stays in the app or goes
 * to an external browser. initViews must run once the views exist. It binds the toolbar, reads the
 * arguments written by createArguments, sets up JavaScript and the clients, then either restores
 * saved history or loads the URL with session headers. The lifecycle methods pause, resume and
 * save the WebView; savedState carries history from onStop to the next initViews. Purchases go
 * through billingRepository, and its results come back through billingListener to dialogs that
 * read loadingOverlay and set isPurchaseCompleted.
 */
package app.ticket.web;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import settings.ApiSettings;
import app.common.AppSession;
import app.common.ConfigInitializer;
import app.common.PreferenceStore;
import app.core.DispatchCallback;
import app.common.DialogFactory;
import app.databinding.ImageRelativeGridBaseBinding;
import app.deeplink.BaseFragment2;
import app.deeplink.ContainerFragment;
import app.deeplink.MovieListFragment;
import app.deeplink.TabPagerFragment;
import app.dispatch.DispatchClickListener;
import app.callback.BackPressHandler;
import app.navigation.BackPressHandler2;
import app.scheme.CustomSchemeRegistry;
import app.tag.TagWrapper;
import app.util.LinkTransitionUtil;
import app.web.ArWebFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.model.BillingRepository;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;
import jp.co.jalmevel.emtgapp.views.custom.WebViewToolBar;
import jp.soltara.tixpluslib.helper.SoltaraHelper;

import timber.log.Timber;

public abstract class WebViewFragment2 extends BaseFragment2 implements BackPressHandler, BackPressHandler2 {
    private static final String ARG_AUTO_PLAY = "is_autoplay";
    private static final String EXTRA_LOAD_URL = "load_url";
    private static final String EXTRA_LOAD_TITLE = "load_title";
    private static final String EXTRA_IS_MODAL = "is_modal";
    private static final String ARG_LINK_TRANSITION = "link_transition_mode";
    private static final String EXTRA_WHITE_LIST = "white_list";
    private static final String ARG_IS_SHOW_KNOB = "is_show_knob";
    private static final String EXTRA_IS_ONLY_CLOSE_BUTTON = "is_only_close_button";
    /**
     * Header names for every request sent by loadUrlWithSession; the two keys below are added only
     * when a login session is stored.
     */
    private static final String XSMARTPHONE_AID = "X_SMARTPHONE_AID";
    private static final String XSMARTPHONE_UID = "X_SMARTPHONE_UID";

    private static final String OEMUSER_ID = "oemuserid";
    private static final String LOGINSESSION_ID = "loginsessionid";

    /**
     * A pending phone number that showCallConfirmDialog reads once and then clears.
     */
    public String phoneNumber;
    /**
     * Returns true only when the URL was handed to a browser, or for content type 9 with an
     * Activity context; false means the URL was not taken elsewhere. The content-type branches set
     * a first decision. linkTransition can then push it toward the browser but never away from it.
     */
    public static boolean shouldLaunchExternal(Context activity, ArrayList<String> customWhileList, Uri uri, int linkTransition) {
        String launchUrl = uri.toString();
        boolean blnLaunchBrowser = false;
        int contentType = AppSession.getUrlType(launchUrl);
        int scheme = AppSession.getSchemeIndex(launchUrl);

        // URL types that are handled inside the app
        if (0 == contentType || 1 == contentType || 2 == contentType || 4 == contentType || 5 == contentType) {
            Timber.d("ticket url or webview url. ignored" + launchUrl);
        }else if(9 == contentType){
            // A context that is not an Activity lets type 9 fall through with no browser decision,
            // so only linkTransition can still send it out.
            if (activity instanceof Activity) {
                Activity hostActivity = (Activity) activity;
                if(hostActivity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity)hostActivity;
                    mainActivity.popAllBackStack();
                    mainActivity.arTab = ContainerFragment.newInstance(ArWebFragment.class);
                    mainActivity.showFragment(mainActivity.arTab, BaseFragment2.AnimationType.NONE, true);
                }
                // Returns true for any Activity, even when it is not a MainActivity and nothing
                // was shown.
                return true;
            }
        }else if (scheme != -1 && launchUrl.startsWith(CustomSchemeRegistry.schemes.get(scheme))) {
            Timber.d("invalid csutom scheme. ignored".concat(launchUrl));
        } else if (!launchUrl.contains("_normalbrowse_=1")) {
            Timber.d("other url"+ uri.toString());
            Timber.d("other url"+ uri.toString());
            // A null or empty list is replaced by the global white list after the config is
            // re-initialised, so the caller's list is used only when it has entries.
            if (customWhileList == null || customWhileList.size() < 1) {
                ConfigInitializer.initialize();
                AppSession.loadConfig(activity);

                customWhileList = ApiSettings.instance.whiteList;
            }

            //マッチした場合は　外部ブラウザで表示しない。
            String host = uri.getHost();
            boolean found = false;
            // Each entry is tried in order. First comes a regex match against the whole URL. If
            // that fails and containTypes1Or7 is set, literal prefix or suffix checks follow;
            // otherwise the entry is compared to the host exactly. The first hit ends the loop.
            for (String strHost : customWhileList) {

                Timber.d("url = " + strHost);
                Pattern p = Pattern.compile(strHost);
                Matcher match = p.matcher(uri.toString());
                boolean blnMatch = match.matches();
                Timber.d("blnMatch = " + String.valueOf(blnMatch));
                if(blnMatch){
                    Timber.d("match! found = true");
                    found = true;
                    break;
                } else if(ApiSettings.instance.containTypes1Or7) {
                    if (strHost.endsWith(".*")) {
                        String strCut = strHost.substring(0, (strHost.length() - 2));
                        if (launchUrl.startsWith(strCut)) {
                            found = true;
                            break;
                        }
                    } else if (strHost.startsWith(".*")) {
                        String strCut = strHost.substring(2);
                        if (launchUrl.endsWith(strCut)) {
                            found = true;
                            break;
                        }
                    } else if (launchUrl.startsWith(strHost)) {
                        found = true;
                        break;
                    }
                } else {
                    // A URI without a host gives null here, so it never equals an entry.
                    if (strHost.equals(host)) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) {
                blnLaunchBrowser = false;
            } else {
                Timber.d("not found in white list = ".concat(launchUrl));
                blnLaunchBrowser = true;
            }
        } else {
            Timber.d("launch browser parameter found = ".concat(launchUrl));
            blnLaunchBrowser = true;
        }
        // Mode 3 always forces the browser, and mode 2 forces it only for plain http URLs. Modes 0
        // and 1 keep the decision made above.
        if (linkTransition != 0) {
            if (3 == linkTransition) {
                Timber.d("force launch browser : " + uri.toString());
                blnLaunchBrowser = true;
            } else if (2 == linkTransition) {
                if (uri.getScheme().equals("http")) {
                    Timber.d("found http, launch browser : " + uri.toString());
                    blnLaunchBrowser = true;
                }
            }
        }
        // If the browser cannot be opened, the method returns false, the same as when the URL
        // stays in the app.
        if(blnLaunchBrowser && AppSession.openInBrowser(activity,uri)) {
            Timber.d("launch browser : " + uri.toString());
            return true;
        }
        return false;
    }

    /**
     * Appends to whatever user agent is set now, so a second call on the same WebView adds the
     * suffix twice.
     */
    public static void appendUserAgent(final WebView webView) {
        String useragent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(useragent + ApiSettings.getUserAgentSuffix());
    }

    /**
     * Does nothing until initViews has assigned webView.
     */
    public final void loadUrlWithSession(String url) {
        if(webView != null) {
            Map<String, String> map = new HashMap<>();
            map.put(XSMARTPHONE_AID, ApiSettings.getAid());
            map.put(XSMARTPHONE_UID, ApiSettings.instance.uid);

            Context context= getContext();
            String oemUserID = PreferenceStore.getPreferences(context).getString("emtg_oem_user_id", "");
            String loginSession = PreferenceStore.getPreferences(context).getString("emtg_login_session_id", "");
            // With only one of the two values stored, neither session header is sent.
            if (!oemUserID.isEmpty() && !loginSession.isEmpty()) { // セッションに保持されている場合のみ
                map.put(OEMUSER_ID, oemUserID);
                map.put(LOGINSESSION_ID, loginSession);
            }

            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            if(!"https://portal.example/member/1/mypage/".equals(url)){
                webView.loadUrl(url, map);
            }
        }
    }

    public ValueCallback<Uri[]> filePathCallback = null;
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    public final ActivityResultLauncher<Intent> activityResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new DispatchCallback(this,21));

    public WebView webView;
    public FrameLayout webContainer;
    public ImageView backButton;
    public ImageView forwardButton;
    public ImageView  closeButton;
    public ViewGroup rootLayout;
    public View placeholderView;

    /**
     * May be null; each billing result runnable hides it before showing its dialog.
     */
    public FrameLayout loadingOverlay;

    public boolean isModal = true;
    /**
     * Filled in initViews from the global white list, or from the EXTRA_WHITE_LIST argument when
     * one is present.
     */
    public ArrayList whiteList = null;
    /**
     * Uses the same mode numbers as shouldLaunchExternal's linkTransition; 1 is also the fallback
     * when the argument matches no mode.
     */
    public int linkTransitionMode = 1;
    public boolean isAutoplay = false;
    /**
     * True between onStart and onStop; onSaveInstanceState writes WebView state only while it is
     * set.
     */
    public boolean isStarted = false;
    /**
     * Set by closeWebView and cleared by onStart; while true, onBackPressed never steps back
     * through history.
     */
    public boolean isClosing = false;
    public String loadUrl = null;
    public String pageTitle = null;
    public boolean isPageLoaded = false;
    /**
     * Written in onStop, replaced by any bundle passed to initViews, and restored from there.
     */
    public Bundle savedState;
    /**
     * Set by the purchase-completed dialog's OK button.
     */
    public boolean isPurchaseCompleted = false; // 購入結果通知flg
    public boolean isResumable = true; // onResume実行可否

//region static method
    public static Bundle createArguments(final String url, final String title, int linkTransitionMode, boolean isMadel, boolean isOnlyCloseButton) {
        // The link mode is stored as its TagWrapper value, and initViews maps it back. Autoplay is
        // always written as false and the knob as shown. The title is stored only when it is
        // non-null, so initViews leaves pageTitle unset otherwise.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_LOAD_URL, url);
        bundle.putBoolean(ARG_AUTO_PLAY, false);
        bundle.putBoolean(EXTRA_IS_MODAL, isMadel);
        bundle.putInt(ARG_LINK_TRANSITION, TagWrapper.getValue(linkTransitionMode));
        bundle.putBoolean(ARG_IS_SHOW_KNOB, true);
        if (title != null) {
            bundle.putString(EXTRA_LOAD_TITLE, title);
        }
        bundle.putBoolean(EXTRA_IS_ONLY_CLOSE_BUTTON, isOnlyCloseButton);
        return bundle;
    }
//endregion

//region daialog
    @Override
    public final void onDialogDismissed() {
    }
//endregion

//region onCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The repository exists only if an activity was attached here. billingListener is a field
        // initializer, so it is already built when passed in.
        FragmentActivity activity = getActivity();
        if(activity != null) {
            Context applicationContext = activity.getApplicationContext();
            EmtgDataAcquirer acquirer = ((EMTGApplication) activity.getApplication()).getEmtgDataAcquirer();
            billingRepository = new BillingRepository(applicationContext, activity, billingListener, acquirer);
        }
    }
//endregion

//region onDestroy
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Billingリポジトリ開放
        billingRepository.endConnection();
    }
//endregion

//region onSaveInstanceState
    @Override
    public final void onSaveInstanceState(Bundle outString) {
        super.onSaveInstanceState(outString);

        // Outside onStart..onStop nothing WebView-related is added to the outgoing bundle; the
        // copy onStop made in savedState stays in the fragment.
        if (!isStarted) {
            return;
        }

        if (webView != null) {
            webView.saveState(outString);
        }
    }
//endregion

//region onStart / onStop
    @Override
    public void onStart() {
        Timber.d("onStart");
        super.onStart();
        isStarted = true;
        isClosing = false;
    }

    @Override
    public void onStop() {
        Timber.d("onStop");
        super.onStop();
        isStarted = false;

        // The same Bundle is reused, so each later stop overwrites the history that initViews may
        // restore from.
        if (savedState == null) {
            savedState = new Bundle();
        }

        webView.saveState(savedState);
    }
//endregion

//region onResume / onPause
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When isResumable is false, the WebView stays paused from the last onPause.
        if(isResumable) {
            webView.onResume();
        }
    }
//endregion

//region onCreateView

    public final void initViews(
            Bundle bundle,
            FrameLayout webContainer,
            WebView webView,
            ViewGroup rootLayout,
            WebViewToolBar toolBar) {

        // Needs an attached fragment, since getParentFragmentManager throws otherwise. The view
        // fields are assigned before updateNavButtons, which reads webView and both buttons.
        ImageRelativeGridBaseBinding viewWebFragmentToolBar = toolBar.getViewWebFragmentToolBar();
        soltaraHelper = new SoltaraHelper(getParentFragmentManager());

        LinearLayout llWebViewControl = viewWebFragmentToolBar.layoutUpper;
        this.webContainer = webContainer;
        this.webView = webView;
        this.backButton = viewWebFragmentToolBar.imageLeftLower;
        this.forwardButton = viewWebFragmentToolBar.imageLeftUpper;
        this.closeButton = viewWebFragmentToolBar.imageRightUpper;
        this.rootLayout = rootLayout;

        if(this.whiteList == null) {
            this.whiteList = ApiSettings.instance.whiteList;
        }
        updateNavButtons();

        Bundle arguments = getArguments();

        View knob ;
        knob = viewWebFragmentToolBar.imageRightLower;

        // Without arguments the defaults remain, and the empty loadUrl closes the view further
        // down.
        if(arguments != null) {
            Bundle args = getArguments();
            loadUrl = args.getString(EXTRA_LOAD_URL, "");
            isModal = args.getBoolean(EXTRA_IS_MODAL, true);
            isAutoplay = args.getBoolean(ARG_AUTO_PLAY, false);

            boolean isShowKnob = args.getBoolean(ARG_IS_SHOW_KNOB, true);
            int linkTransitionModeId = args.getInt(ARG_LINK_TRANSITION, 0);

            // Falls back to mode 1 when the stored value matches no mode
            int foundTransition = 1;
            // Example: createArguments stored TagWrapper.getValue(3), so scanning the modes finds
            // 3 and restores it.
            for(int tmpTransition : LinkTransitionUtil.values(3)) {
                if(TagWrapper.getValue(tmpTransition) == linkTransitionModeId) {
                    foundTransition = tmpTransition;
                    break;
                }
            }
            linkTransitionMode = foundTransition;

            if(!isShowKnob) {
                viewWebFragmentToolBar.attachedRoot.setVisibility(View.GONE);
                knob.setVisibility(View.GONE);
            }

            boolean isOnlyCloseButton = args.getBoolean(EXTRA_IS_ONLY_CLOSE_BUTTON, false);
            // Hides only back and forward; the close button is forced visible even if the layout
            // hid it.
            if(isOnlyCloseButton) {
                backButton.setVisibility(View.GONE);
                forwardButton.setVisibility(View.GONE);
                closeButton.setVisibility(View.VISIBLE);
            }

            if(args.containsKey(EXTRA_WHITE_LIST)) {
                this.whiteList = args.getStringArrayList(EXTRA_WHITE_LIST);
            }

            if(args.containsKey(EXTRA_LOAD_TITLE)) {
                this.pageTitle = args.getString(EXTRA_LOAD_TITLE);
            }

        }

        // Non-modal pages hide the whole upper control row, including the title set below.
        if(isModal){
            llWebViewControl.setVisibility(View.VISIBLE);
        } else {
            llWebViewControl.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(pageTitle)) {
            TextView titleTextView = llWebViewControl.findViewById(R.id.title);
            titleTextView.setText(pageTitle);
        }

        // An empty URL closes at once; the knob and reload listeners are still attached
        // afterwards.
        if (TextUtils.isEmpty(loadUrl)) {
            Timber.e("EXTRA_LOAD_URL null!");
            closeWebView();
        } else {

            this.webView.setBackgroundColor(Color.TRANSPARENT);

            WebSettings settings = this.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);

            if (isAutoplay) {
                settings.setMediaPlaybackRequiresUserGesture(false);
            }
            // Exposes this fragment's @JavascriptInterface methods, such as showHTML, to page
            // scripts as window.android_side.
            this.webView.addJavascriptInterface(this, "android_side");

            appendUserAgent(this.webView);

            // 戻るボタン
            backButton.setOnClickListener(new DispatchClickListener(this, 18));

            // 進むボタン
            forwardButton.setOnClickListener(new ToolbarClickListener(this, 1));

            // 閉じるボタン
            closeButton.setOnClickListener(new ReloadClickListener(this,1));

            // WebView
            this.webView.setWebChromeClient(new CustomViewChromeClient(this,webView));

            this.webView.setWebViewClient(new TicketWebViewClient(this,llWebViewControl));

            // A non-null bundle from the caller takes priority over the copy made in onStop.
            if(bundle != null){
                savedState = bundle;
            }

            boolean restored = savedState != null;
            boolean loadTopOnly = false;
            // If restoreState returns null, the restore failed and a fresh load follows. In mode
            // 3, an empty history (size 0) clears the cache and loads fresh. A single entry (size
            // 1) is reloaded, and longer histories are kept as restored.
            if (restored) {
                WebBackForwardList list = this.webView.restoreState(savedState);
                if(list == null) {
                    Timber.e( "onCreateView : restore failed!" );
                    if (3 == linkTransitionMode) {
                        this.webView.clearCache(true);
                    }
                    restored = false;
                }else {
                    Timber.e( "onCreateView : restore success, history.getSize() = " + list.getSize());
                    if (3 == linkTransitionMode) {
                        int size = list.getSize();
                        if (size == 0) {
                            this.webView.clearCache(true);
                            restored = false;
                        } else if (size == 1) {
                            loadTopOnly = true;
                        }
                    }
                }
            }

            // Force load this page only
            if (loadTopOnly) {
                this.webView.reload();
            }

            // We have to create it.
            if (!restored) {
                // Runs for no saved state, a failed restore, or an empty history in mode 3.
                loadUrlWithSession(loadUrl);
            }

        }

        // hide knob
        knob.setOnClickListener(new ToolbarClickListener(this, 0));

        // Reload Button
        View reloadButton = viewWebFragmentToolBar.lastRoot;
        ReloadClickListener reloadClickListener = new ReloadClickListener(this, 0);
        reloadButton.setOnClickListener(reloadClickListener);
    }

//endregion

//region phone confirm
    /** the CALL_PHONE request of a tel: link (TicketWebViewClient, request code 1) */
    @Override
    public void onPrimaryPermissionResult(boolean granted) {
        // A denied permission passes false, which drops the pending number without showing a
        // dialog.
        showCallConfirmDialog(granted);
    }

    @Override
    public final void showCallConfirmDialog(boolean isShowDialog) {
        final String number = phoneNumber;
        // Cleared before any check, so a later permission result cannot act on the same number
        // again.
        phoneNumber = null;

        if (TextUtils.isEmpty(number)) {
            Timber.e("phone number empty?");
            return;
        }

        if (isShowDialog) {
            DialogInterface.OnClickListener positiveHandler = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Context dialogContext = getContext();
                    Uri uri = Uri.parse("tel:" + number);
                    // ACTION_CALL starts the call directly, and it needs the CALL_PHONE permission
                    // granted earlier.
                    Intent intent = new Intent(Intent.ACTION_CALL, uri);
                    AppSession.startActivitySafely(dialogContext, intent);
                }
            };

            new AlertDialog.Builder(
                    getContext()).setMessage(number)
                    .setPositiveButton(R.string.common_make_a_call, positiveHandler)
                    .setNegativeButton(R.string.common_cancel, null)
                    .create()
                    .show();
        }
    }
//endregion

//region update button
    public final void updateNavButtons(){
        // Needs webView and both buttons, so it is valid only after initViews has assigned them.
        if (webView.canGoForward()) {
            forwardButton.setEnabled(true);
        } else {
            forwardButton.setEnabled(false);
        }

        if (webView.canGoBack()) {
            backButton.setEnabled(true);
        } else {
            backButton.setEnabled(false);
        }
    }
//endregion

//region error dialog
    public final void showErrorDialog(int titleId, int messageId, int buttonId, DialogInterface.OnClickListener listener) {
        Context context = getContext();
        // Returns without a dialog once detached, since there is no context to build one with.
        if (context == null) {
            return;
        }
        DialogFactory.AlertDialogBuilder builder = new DialogFactory.AlertDialogBuilder(context);
        builder.setTitleResource(titleId);
        builder.setMessageId(messageId);
        builder.setPositiveButton(buttonId, listener);
        builder.create().show();
    }
//endregion

//region webView button
    public void closeWebView(){
        // Hides the page, then marks the fragment as closing so onBackPressed stops walking
        // history. Modal pages leave through the activity's back handling; others call
        // closeFragment directly.
        webView.setVisibility(View.INVISIBLE);

        isClosing = true;

        if (isModal) { // モーダル
            getActivity().onBackPressed();
            return;
        }

        closeFragment();
    }

    @Override
    public final void closeAllWebViews() {
        // Before closing, each MovieListFragment held in the menu tab's pager gets onDataLoaded; a
        // menu tab without a TabPagerFragment skips that step.
        final MainActivity mainActivity = (MainActivity) getActivity();

        TabPagerFragment tabPagerFragment = null;
        ContainerFragment f = mainActivity.menuTab;
        if(f != null && f.content instanceof TabPagerFragment) {
            tabPagerFragment = (TabPagerFragment)f.content;
        }
        if (tabPagerFragment != null) {
            for (int i =0;i < tabPagerFragment.fragments.size(); i++) {
                // Every pager entry is expected to be a ContainerFragment; only contents that are
                // MovieListFragments are notified.
                ContainerFragment fragment = (ContainerFragment) tabPagerFragment.fragments.get(i);

                if (fragment.content != null && fragment.content instanceof MovieListFragment) {
                    ((MovieListFragment)fragment.content).onDataLoaded();
                }
            }
        }

        closeFragment();
    }

    public String resolveUrl(final String url){
        return null;
    }
//endregion

//region onback
    @Override
    public boolean onBackPressed() {
        // Returns true when the press went back one page. Otherwise it hides the WebView and
        // returns false, so the caller continues with its own back handling.
        if (!isClosing && webView.canGoBack()) {
            Timber.d("onBackPressed goBack!");
            webView.goBack();
            return true;
        } else {
            Timber.d("onBackPressed finishWebView!");
            webView.setVisibility(View.INVISIBLE);
            return false;
        }
    }
//endregion

//region callback from web view
    public void onWebViewClosed() {
    }
//endregion

//region javascript
    @JavascriptInterface
    public void showHTML(String html) {
        // Called from page JavaScript through android_side on a WebView background thread, not the
        // UI thread; it only logs the HTML.
        Timber.d("onCompleted html ="+html);
    }
//endregion

//region Ticket Purchase

    public SoltaraHelper soltaraHelper;

    /**
     * Null if onCreate ran without an attached activity.
     */
    public BillingRepository billingRepository;

    /**
     * Built with the fragment and handed to BillingRepository in onCreate; its callbacks reach
     * back here through owner.
     */
    public final BillingListener billingListener = new BillingListener(this);

//endregion
}
