/*
 * Plays a splash video while it sets up identifiers and settings shared through ApiSettings, then
 * hands control back to the hosting activity. On start, initialize requests phone permissions and,
 * on Android 13 and later, notification permission when needed, then sets or restores the UID,
 * rebuilds the user agent, and loads version info, whitelist and menu through presenters that call
 * back into this fragment. A permission request sets permissionRequested, so onStart skips
 * initialize until a permission result callback clears the flag and reruns it. Once setVersionInfo
 * runs with startPending set, checkForceUpdate either shows an update dialog or schedules
 * DismissSplashRunnable on the handler, and onStop cancels that.
 */
package app.splash;

import timber.log.Timber;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.databinding.VideoPlayerBinding;

import app.deeplink.PermissionFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.UUID;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.model.EmtgCacheStorage;
import jp.co.jalmevel.emtgapp.model.EmtgDataAcquirer;
import jp.co.jalmevel.emtgapp.model.VersionAcquirer;

import app.ticket.web.WebViewFragment2;

import app.feed2.WhiteListPresenter;
import app.feed2.ResultConsumer;
import app.feed2.MenuPresenter;
import app.feed2.VersionFallback;
import app.feed2.VersionState;

import app.viewmodel.MenuViewModel;
import app.viewmodel.WhiteListViewModel;
import app.viewmodel.SplashState;

import settings.ApiSettings;
import app.common.DialogFactory;
import app.common.PreferenceStore;
import app.common.AppSession;

import app.event.EventBus;
import app.event.SplashDismissedEvent;
import callback.NotificationPayloadParser;
import app.player.MoviePlayer;
import androidx.core.content.ContextCompat;

import app.callback.BackPressHandler;
import listeners.NavigationListener;
import app.callback.PermissionCallbacks;
import app.callback.SplashCallbacks;
import app.view.MenuCallbacks;

/**
 * 起動中に表示するスプラッシュ画面
 */
public class SplashFragment extends PermissionFragment implements SplashCallbacks, MenuCallbacks, BackPressHandler, PermissionCallbacks {
    /**
     * Passed as the second argument to NotificationSettingsListener when notification permission
     * is denied with no rationale to show.
     */
    public static final int DEFAULT_FLAG = 0;

    // UI関連
    public VideoPlayerBinding binding;
    public StyledPlayerView playerView;  // スプラッシュ用動画プレイヤービュー
    public MoviePlayer adPlayer;

    public boolean started = false;      // 終了処理開始済みフラグ
    public boolean startPending;         // バージョン情報取得後に終了処理を行うフラグ

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment; both
     * dismiss runnables are posted to it and removed from it.
     */
    public final Handler handler = new Handler();

    /**
     * Only read in DismissSplashRunnable; while it is null, dismissal takes the showSplash path.
     */
    public SplashState splashState = null;

    // スプラッシュ画面終了処理
    public final DismissSplashRunnable dismissTask = new DismissSplashRunnable();
    /**
     * Adds a second step before dismissal: checkForceUpdate posts this with zero delay and it
     * posts dismissTask 300 ms later, so the splash closes about 300 ms after the check passes.
     */
    public final Runnable scheduleDismissTask = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(dismissTask, 300);
        }
    };

    /**
     * スプラッシュ画面の終了処理
     */
    public final class DismissSplashRunnable implements Runnable {
        @Override
        public void run() {
            // If the host does not implement NavigationListener, nothing happens: the player is
            // not released and no event is posted.
            if (getActivity() instanceof NavigationListener) {
                Timber.d("DismissSplashRunnable", new Object[0]);

                // Released and nulled before navigating, so initialize builds a new player on a
                // later start.
                if (adPlayer != null) {
                    adPlayer.release();
                    adPlayer = null;
                }
                // The event is posted before the host is told to navigate.
                SplashDismissedEvent event = new SplashDismissedEvent();
                EventBus.instance.post(event);
                NavigationListener listener = (NavigationListener) getActivity();
                // When a forced update is needed, only the splash is closed and the main menu is
                // not shown; otherwise showSplash closes the splash and goes on to the tabs.
                if (splashState != null && splashState.forceUpdate) {
                    listener.closeSplash(true);
                } else {
                    listener.showSplash();
                }
            }
        }
    }

    /**
     * Set just before requestPermissions and cleared at the top of each permission result
     * callback; while it is true, onStart does not call initialize, so a restart does not issue
     * the request again.
     */
    public boolean permissionRequested = false;

    // バージョン情報を取得するための変数
    public boolean needVersionInfo;  // true ... 表示情報（バージョン情報）を取得

    // データ
    public MenuPresenter dataPresenter;
    /**
     * Created in onAttach with this fragment as its view and cleared in onDetach; initialize calls
     * loadWhiteList only after the default list is in place.
     */
    public WhiteListPresenter loadPresenter;
    /**
     * Its versionCallback is this fragment, and initialize delivers the version result to it
     * through ResultConsumer.
     */
    public VersionState versionPresenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The WebView exists only to read the platform user agent after appendUserAgent, and it is
        // destroyed right away.
        WebView web = new WebView(getContext());  // RAMのみに生成されるWebView
        WebViewFragment2.appendUserAgent(web);
        // The ApiSettings suffix is appended to the WebView string; initialize recomputes and
        // replaces this value.
        String userAgent = web.getSettings().getUserAgentString() + ApiSettings.getUserAgentSuffix();
        web.destroy();
        // ユーザーエージェント取得＆保存
        ApiSettings.instance.userAgent = userAgent;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = VideoPlayerBinding.inflate(inflater, container, false);

        // 引数からバージョン情報の必要可否を取得
        if (getArguments() != null) {
            // Defaults to true when the key is absent, but with no arguments at all the field
            // keeps false and no version request is made.
            needVersionInfo = getArguments().getBoolean("need_version_info", true);
        }
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (adPlayer != null) {
            adPlayer.release();
        }
    }

    // Fragment.onAttach()は、Activityとの紐付け時に呼ばれる
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Presenter初期化
        VersionAcquirer versionAcquirer = ((EMTGApplication) getActivity().getApplication()).versionAcquirer;
        // Presenters are rebuilt on every attach from the application's acquirers and bound to
        // this fragment.
        versionPresenter = new VersionState();
        versionPresenter.versionAcquirer = versionAcquirer;
        versionPresenter.versionCallback = this;

        EmtgDataAcquirer acquirer = ((EMTGApplication) getActivity().getApplication()).getEmtgDataAcquirer();

        this.dataPresenter = new MenuPresenter(acquirer);
        this.dataPresenter.view = this;

        this.loadPresenter = new WhiteListPresenter(acquirer);
        this.loadPresenter.view = this;
    }

    // Fragment.onDetach()は、Activityとの紐付け解除時に呼ばれる
    @Override
    public final void onDetach() {
        // Clearing the callback fields means the presenters stop referring to this fragment after
        // detach.
        super.onDetach();
        if (versionPresenter != null) {
            versionPresenter.versionCallback = null;
        }
        if (dataPresenter != null) {
            dataPresenter.view = null;
        }
        if (loadPresenter != null) {
            loadPresenter.view = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reset on every start, so after onStop has cancelled a pending dismissal,
        // checkForceUpdate can schedule it again.
        started = false;
        // A request from initialize is still outstanding; its result callback calls initialize
        // instead.
        if (permissionRequested) {
            return;
        }
        initialize();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Both are removed because a pending dismissal may be waiting in either the zero-delay
        // step or the 300 ms delay.
        handler.removeCallbacks(scheduleDismissTask);
        handler.removeCallbacks(dismissTask);

        if (adPlayer != null) {
            adPlayer.stop();
        }
    }

    @Override
    public final void onSecondaryPermissionResult(boolean hasPermission) {
        permissionRequested = false;
        // A denial for which shouldShowRequestPermissionRationale is false for both phone
        // permissions shows the confirm dialog with PermissionDeniedListener flag 1; otherwise the
        // notification-checked flag is saved and initialize reruns, asking again if the permission
        // is still missing.
        if (!hasPermission && !shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE) && !shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_NUMBERS)) {
            showConfirmDialog(R.string.dialog_permission_error_title, R.string.dialog_read_phone_permission_error_msg, R.string.dialog_permission_error_btn, new PermissionDeniedListener(this, 1));
        } else {
            // 通知のパーミッションチェック済みフラグを保存
            PreferenceStore.getPreferences(getContext()).edit().putBoolean("NOTIFICATION-PERMISSION-CHECKED", true).apply();
            initialize();
        }
    }

    @Override
    public final void onTertiaryPermissionResult(boolean hasPermission) {
        permissionRequested = false;
        // Same check as onSecondaryPermissionResult, but the listener gets flag 0 and the
        // notification-checked flag is not written.
        if (!hasPermission && !shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE) && !shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_NUMBERS)) {
            showConfirmDialog(R.string.dialog_permission_error_title, R.string.dialog_read_phone_permission_error_msg, R.string.dialog_permission_error_btn, new PermissionDeniedListener(this, 0));
        } else {
            initialize();
        }
    }

    @Override
    public final void onQuaternaryPermissionResult(boolean hasPermission) {
        permissionRequested = false;
        // Any other outcome, including a grant, stores the checked flag, so initialize does not
        // ask for notifications again.
        if (!hasPermission && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            showConfirmDialog(R.string.dialog_permission_error_title, R.string.dialog_post_notifications_permission_error_msg, R.string.dialog_permission_error_btn, new NotificationSettingsListener(this, DEFAULT_FLAG));
        } else {
            // 通知のパーミッションチェック済みフラグを保存
            PreferenceStore.getPreferences(getContext()).edit().putBoolean("NOTIFICATION-PERMISSION-CHECKED", true).apply();
            initialize();
        }
    }

    @SuppressLint("HardwareIds")
    public final void initialize() {
        // X-APP-IDをSharedPreferenceに記録する
        PreferenceStore.getPreferences(getContext()).edit().putString("X-APP-ID", "156").apply();

        // The label lets the device-ID path and the no-permission path jump past the random-UID
        // fallback to the user-agent setup.
        uidSetup:
        {
            // UIDが未取得の場合はパーミッションチェックを行う
            if (!ApiSettings.isUidAcquired()) {
                // The request is made only when neither phone permission is granted; either one is
                // enough to continue.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED) {
                    // Q and below request READ_PHONE_STATE with code 2, later versions
                    // READ_PHONE_NUMBERS with code 5; returning here leaves loading and the video
                    // to the rerun from the result callback.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 2);
                    } else {
                        requestPermissions(new String[]{Manifest.permission.READ_PHONE_NUMBERS}, 5);
                    }
                    permissionRequested = true;
                    return;
                }

                // 通知受信許可を行う(初回のみ)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Asked only while the permission is missing and before
                    // NOTIFICATION-PERMISSION-CHECKED is stored, which makes it a one-time prompt.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
                            !PreferenceStore.getPreferences(getContext()).getBoolean("NOTIFICATION-PERMISSION-CHECKED", false)) {
                        requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.POST_NOTIFICATIONS}, 6);
                        permissionRequested = true;
                        return;
                    }
                }

                // 前回起動時の保存値を取得
                String preUid = PreferenceStore.getPreferences(getContext()).getString("APP-UID", "");

                // A stored UID is reused unless it is empty or equals this fixed value; in either
                // of those cases a new UID is generated.
                if (!preUid.equals("") && !preUid.equals("37e215c3e6421b00edd81cfc39ddce5f")) {
                    // 前回起動時の値を使用
                    String aidIv = PreferenceStore.getAid(getContext());
                    ApiSettings.instance.uid = preUid;
                    ApiSettings.instance.aid = aidIv;
                } else {
                    String uid;
                    try {
                        // With neither phone permission granted, the block is left and no UID is
                        // set.
                        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED) {
                            break uidSetup;
                        }
                        TelephonyManager manager = (TelephonyManager) (getContext().getSystemService(Context.TELEPHONY_SERVICE));
                        // A null or empty device ID, or any exception in this block, falls through
                        // to the random UID.
                        uid = manager.getDeviceId();
                        if (uid != null && !uid.equals("")) {
                            // UIDを設定する
                            ApiSettings.generateUid(uid);

                            // 今回値を保存
                            PreferenceStore.getPreferences(getContext()).edit().putString("APP-UID", ApiSettings.instance.uid).apply();
                            PreferenceStore.getPreferences(getContext()).edit().putString("APP-AID", ApiSettings.createAid()).apply();
                            // Skips the random fallback once the device-based UID and a new AID
                            // are saved.
                            break uidSetup;
                        }
                    } catch (Exception ignored) {
                    }
                    // SIM非挿入の場合、またはUID取得失敗の場合はランダムな文字列を生成
                    uid = UUID.randomUUID().toString() + new Random().nextDouble() + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date(System.currentTimeMillis()));
                    // UIDを設定する
                    ApiSettings.generateUid(uid);

                    // 今回値を保存
                    PreferenceStore.getPreferences(getContext()).edit().putString("APP-UID", ApiSettings.instance.uid).apply();
                    PreferenceStore.getPreferences(getContext()).edit().putString("APP-AID", ApiSettings.createAid()).apply();
                }
            }
        }

        // onCreate()で取得したユーザーエージェントを上書き（追加）
        WebView web = new WebView(getContext());
        // Unlike onCreate, this WebView gets no appendUserAgent call, and the result replaces the
        // value stored there.
        String userAgent = web.getSettings().getUserAgentString() + ApiSettings.getUserAgentSuffix();
        web.destroy();
        // ユーザーエージェント取得＆保存
        ApiSettings.instance.userAgent = userAgent;

        String.valueOf(AppSession.sessionState);
        if (AppSession.sessionState != 1) {
            if (needVersionInfo) {
                VersionState presenter = versionPresenter;
                // Errors from the version observable are turned into a value by
                // VersionFallback(1), and the result is observed on the main thread.
                presenter.versionAcquirer.getVersionObservable().subscribeOn(Schedulers.io()).onErrorReturn(new VersionFallback(1))
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultConsumer(presenter, 2));
            }

            EmtgCacheStorage.getInstance();

            // ホワイトリストの初期値を設定し、取得する
            loadDefaultList();
            // The default list is installed first, so ApiSettings.instance.whiteList is populated
            // before the asynchronous load completes.
            loadPresenter.loadWhiteList();

            dataPresenter.loadMenu();
        } else {
            loadDefaultList();

            // Session state 1 skips network loading and reports network as available; if
            // startPending is set, this leads straight to checkForceUpdate.
            setVersionInfo(MenuViewModel.parseMenuJson(), true);
        }

        // スプラッシュアニメーション開始
        if (adPlayer == null || adPlayer.startedAt == 0L) {
            // A new view setup and MoviePlayer are made only when there is no player or its
            // startedAt is 0; otherwise the existing player is played again.
            playerView = binding.playerView;
            playerView.setUseController(false);
            playerView.hideController();
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            playerView.setSoundEffectsEnabled(false);

            getContext();
            adPlayer = new MoviePlayer();
            adPlayer.listener = new NotificationPayloadParser(this, 16);
        }
        adPlayer.play(getContext(), playerView, null, R.raw.splash, false, false, 1);
    }



    @SuppressWarnings("unchecked")
    @Override
    public final void applyItemList(WhiteListViewModel data) {
        // The list is raw, hence the unchecked suppression; it replaces
        // ApiSettings.instance.whiteList as a whole.
        ArrayList list = new ArrayList();
        boolean containTypes1or7 = false;

        // An empty server list falls back to the bundled array, the same as loadDefaultList, and
        // containTypes1Or7 stays false.
        if (data.infoList.size() == 0) {
            // ホワイトリストが空の場合
            TypedArray ta = getContext().getResources().obtainTypedArray(R.array.entries_browse_white_list);
            for (int i = 0; i < ta.length(); i++) {
                list.add(ta.getString(i));
            }
            ta.recycle();
        } else {
            // 種別が1または7の情報のみを取り出す
            for (int i = 0; i < data.infoList.size(); i++) {
                // Only the URLs of entries typed "1" or "7" are kept; for example, types
                // "1","3","7" yield two URLs. The flag below becomes true for any non-empty input,
                // even if no entry matched.
                if (data.infoList.get(i).type.equals("1") || data.infoList.get(i).type.equals("7")) {
                    list.add(data.infoList.get(i).url);
                }
            }
            containTypes1or7 = true;
        }

        ApiSettings.instance.whiteList = list;
        ApiSettings.instance.containTypes1Or7 = containTypes1or7;
    }

    // ホワイトリストの初期化
    @SuppressWarnings("unchecked")
    /** The splash shows no loading state of its own while the menu loads. */
    @Override
    public final void updateMenuState() {
    }

    @Override
    public final void loadDefaultList() {
        ArrayList list = new ArrayList();
        // Each string is copied out before recycle, since the TypedArray must not be used after it
        // is recycled.
        TypedArray ta = getContext().getResources().obtainTypedArray(R.array.entries_browse_white_list);
        for (int i = 0; i < ta.length(); i++) {
            list.add(ta.getString(i));
        }
        ta.recycle();
        ApiSettings.instance.whiteList = list;
        // False marks the list as the bundled default, the same as the empty case in
        // applyItemList.
        ApiSettings.instance.containTypes1Or7 = false;
    }

    /**
     * Empty: after a data error, the whitelist and version info keep whatever was set last.
     */
    @Override
    public final void onDataError() {
    }

    @Override
    public final void setVersionInfo(MenuViewModel viewModel, boolean hasNetwork) {
        // Stored for checkForceUpdate, which treats a null viewModel as a forced update.
        ApiSettings.instance.versionViewModel = viewModel;
        ApiSettings.instance.networkFlag = hasNetwork;

        // startPending is cleared before the check, so each time it is set, only one version
        // result triggers checkForceUpdate.
        if (startPending) {
            startPending = false;
            checkForceUpdate();
        }
    }

    // 強制アップデートが必要な場合はダイアログを表示し、不要ならスプラッシュ画面を閉じる
    public final synchronized void checkForceUpdate() {
        // A null versionViewModel shows a non-cancelable dialog with only an update button, and no
        // dismissal is scheduled.
        if (ApiSettings.instance.versionViewModel == null) {
            Timber.d("needs force update", new Object[0]);
            ForceUpdateClickListener listener = new ForceUpdateClickListener(this, 0);
            DialogFactory.AlertDialogBuilder builder = new DialogFactory.AlertDialogBuilder(getContext());
            builder.setTitleResource(R.string.dialog_message_major_version);
            builder.params.cancelable = false;
            builder.setPositiveButton(R.string.update, listener);
            builder.build().show();
            return;
        }

        // Repeated checks schedule only one dismissal per start.
        if (started) {
            return;
        }
        started = true;
        // Goes through scheduleDismissTask, which adds the 300 ms delay.
        handler.postDelayed(scheduleDismissTask, 0);
    }

    // アプリの設定画面を開く
    public final void openAppSettings() {
        try {
            // Exceptions such as getActivity() returning null are ignored, and no settings screen
            // is opened.
            AppSession.openAppSettings(getActivity(), getActivity().getPackageName());
        } catch (IllegalStateException | NullPointerException ignored) {
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Every back press is reported as handled.
        return true;
    }
}
