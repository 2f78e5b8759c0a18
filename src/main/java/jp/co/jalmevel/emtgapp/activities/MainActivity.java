/*
 * Hosts a bottom tab bar over two fragment areas. Each tab is a ContainerFragment that is created
 * on first use, added once to the tab frame and then switched by hide and show. Screens opened
 * over the tabs go into the container frame on the fragment back stack. Start-up runs through a
 * splash that onCreate puts on the back stack; showSplash or closeSplash pops it, and then either
 * a first-launch walkthrough page or startupFlow selects the home tab. Intent extras and data
 * become pendingNotificationUrl, which handlePendingNotification opens once the activity is
 * started. Back-stack changes update the bottom bar, currentFragment and backStackCount, and back
 * presses made while stopped are counted and replayed in onStart.
 */
package jp.co.jalmevel.emtgapp.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


import app.web.ArWebFragment;

import base.BaseActivity;
import base.CoachAnimatorListener;
import base.CoachFirstClickListener;
import base.CoachSecondClickListener;
import base.ErrorDialogCancelListener;

import app.databinding.BottomNavigationBaseBinding;

import callback.NotificationPayloadParser;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import app.dispatch.DispatchRunnable;

import app.deeplink.BaseFragment2;
import app.deeplink.BaseFragment2.AnimationType;
import app.deeplink.BaseFragment3;
import app.deeplink.ContainerFragment;
import app.deeplink.MaintenanceFragment;
import app.deeplink.MovieListFragment;
import app.deeplink.TabPagerFragment;

import icepick.Icepick;
import icepick.State;

import info.InfoFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.jalmevel.emtgapp.EMTGApplication;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.model.EmtgRepository;
import jp.co.jalmevel.emtgapp.views.custom.CustomBottomNavigationViewBar;
import jp.quatedor.emtgecmodule.utility.ECModuleAnalyticsManager;
import jp.soltara.tixpluslib.helper.SoltaraHelper;

import listeners.ActivityCallback;
import app.callback.BackPressHandler;
import listeners.BottomBarVisibility;
import app.ui.ModalListener;
import listeners.NavigationListener;
import listeners.Refreshable;
import app.ui.StackListener;

import app.menu.MenuFragment;

import jp.co.jalmevel.emtgapp.views.custom.OnTabSelectedListener;

import app.feed2.PointPresenter;
import app.feed2.ResultConsumer;
import app.feed2.VersionFallback;

import schedule.ScheduleFragment;

import app.screen.ShopScreen;

import app.splash.SplashFragment;

import settings.ApiSettings;
import app.common.AppSession;
import app.common.DialogFactory;
import util.FragmentTransitionHelper;
import app.common.PreferenceStore;

import web.ModalWebFragment;
import app.ticket.web.TicketMenuFragment;
import app.ticket.web.TicketWebFragment2;
import app.ticket.web.TicketWebScreen;
import app.ticket.web.WebPageFragment;
import app.ticket.web.WebViewFragment2;

public class MainActivity extends BaseActivity implements ActivityCallback, NavigationListener {

    /**
     * Static, so it is shared by every instance. While it is non-null, onResume re-runs
     * handleIntentUrl, and handleIntentUrl selects TICKET when the intent carries no URL.
     * selectTab clears it once the newly shown tab has content.
     */
    public static String pendingTicketFlow;

    public BottomNavigationBaseBinding binding;
    public PointPresenter presenter;
    public EmtgRepository repository;

    /**
     * True between onStart and onStop. While it is false, back presses are counted instead of
     * popped, showSplash and closeSplash return early, and pending notification URLs wait.
     */
    public boolean started = false;
    /**
     * Set true in onCreate only when the splash path runs, and set false by showSplash and
     * closeSplash. While it is true, onResume skips the login-tab and AR handling, and
     * handlePendingNotification does nothing.
     */
    public boolean contentReady = false;
    /**
     * Set by showSplash on first launch; the next onKeywordChanged call reads it to end the
     * walkthrough instead of forwarding a keyword.
     */
    public boolean showingWalkthrough = false;

    /**
     * Icepick saves and restores this field. When set, the back-stack listener clears it, and if
     * the stack shrank it only records the new count, skipping the bar, visibility and
     * ModalListener handling for that change.
     */
    @State
    boolean mIsShowingNoBackStackFragment;
    /**
     * Rewritten at the end of every back-stack change: true exactly when the current fragment is
     * the SplashFragment.
     */
    @State
    boolean mOnBackStackChangedCauseHideSplash;

    public final FragmentManager fragmentManager = getSupportFragmentManager();
    public Fragment currentFragment;
    /**
     * Saved by its id in onSaveInstanceState. startupFlow treats INVALID as a first start and
     * selects HOME.
     */
    public Tab currentTab = Tab.INVALID;
    /**
     * Passed to each new splash as need_version_info. startupFlow clears it, and it survives
     * recreation, so a splash rebuilt later skips the version info.
     */
    public boolean needVersionInfo = true;
    /**
     * The back-stack size seen at the last change. The listener compares it with the new size to
     * tell a push (larger) from a pop (smaller).
     */
    public int backStackCount = 0;
    public FragmentTransitionHelper fragmentTransitions;
    public SplashFragment homeFragment;
    /**
     * Created lazily by getTabFragment and found again by class-name tag in onCreate after
     * recreation. arTab is not a tab frame child: onResume shows it on the back stack for an AR
     * launch and does not restore it.
     */
    public ContainerFragment menuTab, ticketTab, homeTab, memberTab, myPageTab, arTab, shopTab;

    /**
     * Set by handleIntentUrl from the intent, and cleared by handlePendingNotification after it
     * opens the URL.
     */
    public String pendingNotificationUrl;
    /**
     * onActivityResult forwards results to this helper only when it is non-null; onResume builds
     * its own local helper and does not store it here.
     */
    public SoltaraHelper soltaraHelper;

    /**
     * Non-null while the maintenance screen from showModal(true) is up. While it is set, back
     * finishes the activity and onResume runs the version check.
     */
    public MaintenanceFragment modalFragment = null;
    /**
     * Gates slideInTabBar and the left-button reset in selectTab. tabBarShown stops the slide
     * animation from replaying, and selectTab clears it when leaving HOME so that the next HOME
     * selection slides again.
     */
    public boolean tabBarAnimationEnabled = false;
    public boolean tabBarShown = false;
    public boolean tabBarHidden = false;

    /** posts work back to the main thread (the image cache check) */
    public final Handler mainHandler;
    /** runs the start-up work that must stay off the main thread */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Handler() binds to the looper of the constructing thread, which is the main thread because
     * the framework creates activities there.
     */
    public MainActivity() {
        mainHandler = new Handler();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        super.onCreate(savedInstanceState);
        Objects.toString(savedInstanceState);

        // If the platform refuses a fixed orientation with IllegalStateException, the exception is
        // swallowed and the activity keeps whatever orientation it has.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
        }

        binding = (BottomNavigationBaseBinding) DataBindingUtil.setContentView(this, R.layout.activity_main);
        repository = new EmtgRepository(this);

        // one-time migration: an "auto play" setting becomes "Wi-Fi only"
        if (!repository.isUpdatedMovieAutoPlaySetting()) {
            // The flag is stored before the check, so the migration runs at most once even if the
            // value is not AUTO_PLAY.
            repository.setUpdatedMovieAutoPlaySetting();

            // The stored value is read with the default string as fallback, and only a value
            // matching AUTO_PLAY is rewritten to the WIFI_ONLY string.
            String currentSetting = repository.getMovieAutoPlaySettings(EmtgRepository.eMovieAutoPlayType.getMovieAutoPlayDefaultString(getApplicationContext()));
            if (EmtgRepository.eMovieAutoPlayType.getMatchingType(getApplicationContext(), currentSetting)
                    .equals(EmtgRepository.eMovieAutoPlayType.AUTO_PLAY)) {
                repository.setMovieAutoPlaySettings(
                        EmtgRepository.eMovieAutoPlayType.getMovieAutoPlayStateString(getApplicationContext(), EmtgRepository.eMovieAutoPlayType.WIFI_ONLY));
            }
        }

        fragmentTransitions = new FragmentTransitionHelper(this);
        presenter = new PointPresenter(((EMTGApplication)getApplication()).getEmtgDataAcquirer(), ((EMTGApplication)getApplication()).versionAcquirer);
        presenter.activity = this;

        binding.bottomBar.setOnTabSelectedListener(new OnTabSelectedListener(this, 10));

        final FragmentManager m = fragmentManager;
        if (savedInstanceState != null) {
            // Restores the @State fields first. The tab id lookup then falls back to INVALID when
            // no Tab has the saved id, including the -1 default used when the key is missing.
            Icepick.restoreInstanceState(this, savedInstanceState);
            needVersionInfo = savedInstanceState.getBoolean("save_instance_need_version_info_id", true);
            int selectedTabId = savedInstanceState.getInt("save_instance_current_id", -1);
            Tab savedTab = Tab.INVALID;
            for (Tab t : Tab.values()) {
                if (t.id == selectedTabId) {
                    savedTab = t;
                    break;
                }
            }
            currentTab = savedTab;
            binding.bottomBar.setCurrentItem(savedTab.position);
            homeFragment = (SplashFragment) m.findFragmentByTag(SplashFragment.class.getName());
            Objects.toString(homeFragment);
            // Each tag is the class name that getTabFragment passed to addTabFragment, so restored
            // containers are reused rather than added a second time.
            menuTab = (ContainerFragment) m.findFragmentByTag(TabPagerFragment.class.getName());
            ticketTab = (ContainerFragment) m.findFragmentByTag(TicketMenuFragment.class.getName());
            myPageTab = (ContainerFragment) m.findFragmentByTag(ScheduleFragment.class.getName());
            homeTab = (ContainerFragment) m.findFragmentByTag(MenuFragment.class.getName());
            memberTab = (ContainerFragment) m.findFragmentByTag(InfoFragment.class.getName());
            shopTab = (ContainerFragment)m.findFragmentByTag(ShopScreen.class.getName());
            // Resynced to the restored stack so that the next listener call compares against the
            // real size and not zero.
            backStackCount = fragmentManager.getBackStackEntryCount();
            currentFragment = getCurrentFragment();
        } else {
            // A fresh start reads the stored back-press count and drops the value, leaving onStart
            // to replay only what the same call returns at that point.
            repository.popFragmentBackReqCnt("MainActivity");
        }

        { // check if launched from push
            // Runs before the splash decision so that pendingNotificationUrl is set. Nothing opens
            // yet because started is still false; startupFlow opens it later.
            handleIntentUrl();
        }
        // A restored non-splash screen keeps its state, and the tabs and splash are left as the
        // FragmentManager restored them.
        final Fragment current = currentFragment;
        if (current != null && (homeFragment == null || current != homeFragment)) {
            // a fragment other than the splash is already displayed
            return;
        }
        contentReady = true;
        Objects.toString(currentTab);
        // getTabFragment creates and adds a missing container in its own transaction, so this can
        // add the tab and then hide it behind the splash in a second transaction. startupFlow
        // shows it again.
        ContainerFragment tabFragment = getTabFragment(currentTab);
        if (tabFragment != null) {
            FragmentTransaction t = m.beginTransaction();
            t.hide(tabFragment);
            t.commit();
        }
        // After recreation the container may already hold the splash, which is then reused.
        // Otherwise a stale splash is removed and a new one is built.
        if (m.findFragmentById(R.id.container) instanceof SplashFragment) {
            Objects.toString(homeFragment);
        } else {
            if (homeFragment != null) {
                Objects.toString(homeFragment);
                removeFragment(homeFragment);
            }
            boolean needVersionInfo = this.needVersionInfo;
            // need_top_view_info is true only when the restored tab is HOME; on a first start
            // currentTab is INVALID, so it is false.
            boolean needTopViewInfo = Tab.HOME.equals(currentTab);
            homeFragment = new SplashFragment();
            Bundle arg = new Bundle();
            arg.putBoolean("need_version_info", needVersionInfo);
            arg.putBoolean("need_top_view_info", needTopViewInfo);
            homeFragment.setArguments(arg);

            FragmentTransaction t = m.beginTransaction();
            t.replace(R.id.container, homeFragment, SplashFragment.class.getName());
            // The splash goes on the back stack so that showSplash can take it off with a single
            // fm.popBackStack() call.
            t.addToBackStack(null);
            t.commit();
            Objects.toString(homeFragment);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the presenter's back reference before dropping it, so results that arrive after
        // destruction are not handed to this activity through the presenter.
        presenter.activity = null;
        presenter = null;
        // shutdown lets an already queued runnable finish but accepts no new work.
        executor.shutdown();
        fragmentManager.removeOnBackStackChangedListener(backStackListener);
    }

    @Override
    public final void addFragment(Fragment fragment, AnimationType mode) {
        // Replace: the current container fragment's view is torn down, and it comes back when this
        // entry is popped.
        showFragment(fragment, mode, false);
    }

    @Override
    public final void openFragment(Fragment fragment, AnimationType mode) {
        // Add: the new fragment is stacked over the current one, which stays in the container
        // beneath it.
        showFragment(fragment, mode, true);
    }

    @Override
    public final void onStart() {
        super.onStart();

        final FragmentManager fm = fragmentManager;
        // Registered here and removed in onStop, so back-stack changes made while stopped are not
        // seen until the next change after restart.
        fm.addOnBackStackChangedListener(backStackListener);

        started = true;
        // Back presses counted while stopped are replayed here, one fm.popBackStack() call each. The count is
        // capped at fm.getBackStackEntryCount(), so 3 recorded presses against fm.getBackStackEntryCount() of 2 give 2 calls.
        int n = Math.min(repository.popFragmentBackReqCnt("MainActivity"), fm.getBackStackEntryCount());
        for (int i = 0; i < n; i++) {
            fm.popBackStack();
        }

        // The single-thread executor runs each DispatchRunnable after earlier ones finish, so
        // runnables from repeated starts never overlap.
        DispatchRunnable runnable = new DispatchRunnable(this, 10);
        executor.execute(runnable);
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Matches the registration in onStart, so the listener is never registered twice.
        fragmentManager.removeOnBackStackChangedListener(backStackListener);
        started = false;

        // Dismisses every dialog DialogFactory is tracking, so none are left attached while the
        // activity is in the background.
        DialogFactory.instance.dismissAll();

        // sessionState is moved to 3 only when ApiSettings reports a valid session;
        // onSaveInstanceState separately moves 1 to 3.
        if (ApiSettings.isSessionValid()) {
            // save session state
            AppSession.sessionState = 3;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SoltaraHelper helper = soltaraHelper;
        // Forwarding happens only for a helper stored in the field; a result arriving while it is
        // null is handled by super alone.
        if (helper != null) helper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The uid defaults to the empty string. ApiSettings gets the uid and device id only when a
        // non-empty uid is stored; otherwise its earlier values stay.
        String uid = PreferenceStore.getPreferences(getApplicationContext()).getString("APP-UID", "");
        String deviceId = PreferenceStore.getDeviceId(getApplicationContext());
        if (uid != null && !uid.equals("")) {
            ApiSettings settings = ApiSettings.instance;
            settings.uid = uid;
            settings.deviceId = deviceId;
        }
        String.valueOf(AppSession.sessionState);

        // A new helper is configured on every resume with the project code and stamp endpoint, and
        // it lives only for this method.
        SoltaraHelper helper = new SoltaraHelper(getSupportFragmentManager());
        getApplicationContext();
        helper.setValueProjectCode("fanapp");
        helper.stampTicketsDelay("https://api.ticketing.example/api/stamp_ticket_delay_for_app/fanapp");

        final Intent loginIntent = getIntent();
        // The login extra opens TICKET only while the splash is not up. Otherwise a waiting ticket
        // flow re-runs handleIntentUrl.
        if (!contentReady && loginIntent != null && loginIntent.getBooleanExtra("fanapp_show_login", false)) {
            selectTab(Tab.TICKET, true);
        } else if (pendingTicketFlow != null) {
            handleIntentUrl();
        }
        if (!contentReady) {
            // handle AR launch
            final Intent i = getIntent();
            // The extra is removed before acting, so a later resume with the same intent does not
            // reopen AR. The whole stack is popped and a new arTab is added on top with no
            // animation.
            if (i != null && i.getBooleanExtra("fanapp_show_ar", false)) {
                i.removeExtra("fanapp_show_ar");
                popAllBackStack();
                arTab = ContainerFragment.newInstance(ArWebFragment.class);
                showFragment(arTab, AnimationType.NONE, true);
            }
        }

        {
            final Intent scheme = getIntent();
            if (scheme != null) {
                // Clears the three handled extras so a later resume does not act on them again.
                scheme.removeExtra("fanapp_custom_scheme");
                scheme.removeExtra("fanapp_niotif_url");
                scheme.removeExtra("fanapp_show_login");

            }
        }

        // The version check runs when the splash is not up or when a maintenance modal is showing,
        // so the modal is evaluated again on each resume.
        if (!contentReady || modalFragment != null) {
            checkVersion();
        }
    }

    /** asks the version server; ResultConsumer kind 0 shows the update dialog or the modal */
    public final void checkVersion() {
        final PointPresenter presenter = this.presenter;
        // The request runs on the io scheduler. Errors become the VersionFallback(0) value, so
        // ResultConsumer still receives an item, and results are delivered on the main thread. The
        // subscription is not kept or disposed.
        presenter.versionAcquirer.getVersionObservable()
                .subscribeOn(Schedulers.io())
                .onErrorReturn(new VersionFallback(0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(presenter, 0));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);

        // These keys are the ones onCreate reads back, with true and -1 as its defaults.
        outState.putBoolean("save_instance_need_version_info_id", needVersionInfo);
        outState.putInt("save_instance_current_id", currentTab.id);
        // Only state 1 is moved to 3; any other state is saved unchanged.
        if (AppSession.sessionState == 1) {
            AppSession.sessionState = 3;
            String.valueOf(3);
        }
    }

    @Override
    public final void onBackPressed() {
        // With a maintenance modal up, back closes the activity instead of popping the modal.
        if (modalFragment != null) {
            finish();
            return;
        }
        FragmentManager fm = fragmentManager;
        if (fm.getBackStackEntryCount() > 0) {
            Fragment top = fm.findFragmentById(R.id.container);
            if (top == null) {
                top = getCurrentFragment();
            }
            // The top container fragment gets the first chance to consume back. For example, with
            // 2 entries and a top fragment that declines, one pop leaves 1 entry.
            if (top instanceof BackPressHandler && ((BackPressHandler) top).onBackPressed()) {
                Objects.toString(top);
            } else {
                // While stopped, the press is recorded in the repository rather than popped;
                // onStart replays it, capped at the stack size.
                if (!started) {
                    repository.addFragmentBackReqCnt("MainActivity");

                } else {
                    // The exit transition is applied before the pop, so it targets the fragment
                    // being removed.
                    fragmentTransitions.exitFragment(this, top);
                    fm.popBackStack();
                }
            }
        } else {
            // With an empty stack, the current tab container handles back. If it declines, or
            // there is no container, the activity finishes. getTabFragment may create the
            // container here.
            final ContainerFragment tab = getTabFragment(currentTab);

            Objects.toString(tab);
            if (tab != null && tab.onBackPressed()) {
                tab.toString();
            } else {
                finish();
            }
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-up is intercepted. On TICKET the activity then finishes whatever is on the
        // back stack, and onBackPressed is not reached for that press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP
                && currentTab == Tab.TICKET) {
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that getIntent in handleIntentUrl and onResume reads its extras
        // and data.
        setIntent(intent);
        handleIntentUrl();
    }

    /**
     * Every call adds a back-stack entry, so each shown fragment can be popped. isOpenTransition
     * chooses add over replace.
     */
    public final void showFragment(Fragment fragment, AnimationType mode, boolean isOpenTransition) {
        FragmentTransaction t = fragmentManager.beginTransaction();
        // cases are AnimationType ordinals
        switch (mode.ordinal()) {
            // Only enter and pop-exit animations are set; 0 for exit and pop-enter leaves the
            // fragment underneath still. Ordinal 0 and any unlisted ordinal get no custom
            // animation.
            case 1:
                fragmentTransitions.applyTransitionAnimation(fragment, R.anim.slide_out_right);
                t.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right);
                break;
            case 2:
                fragmentTransitions.applyTransitionAnimation(fragment, R.anim.slide_out_bottom);
                t.setCustomAnimations(R.anim.slide_in_bottom, 0, 0, R.anim.slide_out_bottom);
                break;
            case 3:
                fragmentTransitions.applyTransitionAnimation(fragment, R.anim.slide_out_left);
                t.setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_left);
                break;
            case 4:
                fragmentTransitions.applyTransitionAnimation(fragment, R.anim.menu_fade_in);
                t.setCustomAnimations(R.anim.menu_fade_in, 0, 0, R.anim.menu_fade_in);
                break;
        }

        // Add keeps the previous fragment alive under the new one; replace removes it until the
        // entry is popped.
        if (isOpenTransition) {
            t.add(R.id.container, fragment, null);
        } else {
            t.replace(R.id.container, fragment, null);
        }
        t.addToBackStack(null);
        t.commit();
    }

    /**
     * Runs after each back-stack change. It sets bottom bar visibility, tells tabs and fragments
     * about pushes and pops, and records the new size and current fragment for the next
     * comparison.
     */
    public final FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            final MainActivity activity = MainActivity.this;
            final Fragment current = activity.getCurrentFragment();
            final int stackCount = activity.fragmentManager.getBackStackEntryCount();
            // The flag applies to one change only. A shrink then just records the count, while a
            // growth falls through to the normal handling.
            if (activity.mIsShowingNoBackStackFragment) {
                activity.mIsShowingNoBackStackFragment = false;
                if (activity.backStackCount > stackCount) {
                    activity.backStackCount = stackCount;
                    return;
                }
            }

            // The bar hides only when the current fragment implements BottomBarVisibility and
            // reports false; with no current fragment it is shown.
            if (current instanceof BottomBarVisibility) {
                boolean b = ((BottomBarVisibility) current).isBottomBarVisible();
                activity.binding.bottomBar.setVisibility(b ? View.VISIBLE : View.GONE);
            } else {
                activity.binding.bottomBar.setVisibility(View.VISIBLE);
            }
            // A splash on top is passed as the second dispatchVisibility argument and also saved
            // in mOnBackStackChangedCauseHideSplash.
            boolean dispatchVisibility = current instanceof SplashFragment;
            if (current != null) {
                // The stack grew. For example, going from 0 to 1 entry takes the stackCount <= 1
                // branch; going from 1 to 2 notifies the fragment that was current before the
                // push.
                if (activity.backStackCount < stackCount) {
                    // First push over a tab: the tab container gets dispatchVisibility, and a
                    // WebPageFragment on top turns on pull to refresh for the tab's content.
                    if (stackCount <= 1) {
                        BaseFragment3 f = activity.getTabFragment(activity.currentTab);
                        if (f != null) {
                            f.dispatchVisibility(true, dispatchVisibility);
                        }
                        if (current instanceof WebPageFragment) {
                            final ContainerFragment tabFragment = activity.getTabFragment(activity.currentTab);
                            if (tabFragment != null) {
                                BaseFragment2 tab = tabFragment.content;
                                if (tab != null && tab instanceof Refreshable) {
                                    // enable pull to refresh
                                    ((Refreshable) tab).setPullToRefreshEnabled(true);
                                }
                            }
                        }

                    } else if (activity.currentFragment instanceof StackListener) {
                        ((StackListener) activity.currentFragment).onReturnedToStack();
                    }

                } else if (stackCount == 0 && current instanceof BaseFragment2) {
                    // back on the main tab, so stop pull to refresh
                    BaseFragment2 fragment = ((BaseFragment2)current);
                    // Pull to refresh is turned off only when the stack is empty and the tab's own
                    // content implements Refreshable.
                    if (fragment instanceof Refreshable) {
                        ((Refreshable) fragment).setPullToRefreshEnabled(false);
                    }
                }
                // Both values are recorded after any push, pop or equal-size change, so the next
                // call compares against this state.
                activity.backStackCount = stackCount;
                activity.currentFragment = current;

            } else if (activity.backStackCount > stackCount) { // popped to root (tab)
                // With no current fragment, only a shrink resets the state; a growth with no
                // fragment found leaves it unchanged.
                activity.backStackCount = stackCount;
                activity.currentFragment = null;
            }
            if (current instanceof ModalListener) {
                ((ModalListener)current).onVisibleAgain();
            }
            // Written on every change that passes the early return, including equal-size changes.
            activity.mOnBackStackChangedCauseHideSplash = dispatchVisibility;
        }
    };

    /**
     * Creates a missing container and adds it to the tab frame in its own commit before returning
     * it, so callers can receive a container that is not yet attached. Ordinals outside 0 to 5
     * return null.
     */
    public final ContainerFragment getTabFragment(Tab tab) {
        ContainerFragment tabFragment = null;
        // cases are Tab ordinals
        switch (tab.ordinal()) {
            case 0:
                if (menuTab == null) {
                    menuTab = ContainerFragment.newInstance(TabPagerFragment.class);
                    addTabFragment(menuTab, TabPagerFragment.class, Tab.INVALID);
                }
                tabFragment = menuTab;
                break;
            case 1:
                if (ticketTab == null) {
                    ticketTab = ContainerFragment.newInstance(TicketMenuFragment.class);
                    addTabFragment(ticketTab, TicketMenuFragment.class, Tab.INVALID);
                }
                tabFragment = ticketTab;
                break;
            case 2:
                if (myPageTab == null) {
                    myPageTab = ContainerFragment.newInstance(ScheduleFragment.class);
                    addTabFragment(myPageTab, ScheduleFragment.class, Tab.INVALID);
                }
                tabFragment = myPageTab;
                break;
            case 3:
                if (homeTab == null) {
                    homeTab = ContainerFragment.newInstance(MenuFragment.class);
                    // Only HOME passes its own Tab, which gives its first add the menu fade in and
                    // out; the other tabs pass INVALID.
                    addTabFragment(homeTab, MenuFragment.class, tab);
                }
                tabFragment = homeTab;
                break;
            case 4:
                if (memberTab == null) {
                    memberTab = ContainerFragment.newInstance(InfoFragment.class);
                    addTabFragment(memberTab, InfoFragment.class, Tab.INVALID);
                }
                tabFragment = memberTab;
                break;
            case 5:
                if (shopTab == null) {
                    // Shop is built directly with the create_class argument instead of
                    // newInstance, but it gets the same class-name tag as the other tabs.
                    ContainerFragment shop = new ContainerFragment<>();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("create_class", ShopScreen.class);
                    shop.setArguments(bundle);
                    shopTab = shop;

                    addTabFragment(shop, ShopScreen.class, Tab.INVALID);
                }
                tabFragment = shopTab;
                break;
        }
        return tabFragment;
    }

    /**
     * Tabs go to the tab frame without a back-stack entry, so back never removes a tab. The commit
     * is asynchronous; getCurrentFragment checks isAdded and selectMenuPage runs pending
     * transactions for this reason.
     */
    public final void addTabFragment(ContainerFragment f, Class createClass, Tab tab) {
        FragmentTransaction t = fragmentManager.beginTransaction();
        switch (tab.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 5:
                t.setCustomAnimations(0, 0, 0, 0);
                break;
            // Ordinal 3 fades in and out. Ordinals 0, 1, 2 and 5 clear the animations, and any
            // other ordinal adds with the transaction's defaults.
            case 3:
                t.setCustomAnimations(R.anim.menu_fade_in, R.anim.menu_fade_out, 0, 0);
                break;
        }
        // The tag is the class name that onCreate uses to find the container again after
        // recreation.
        t.add(R.id.tabFragment, f, createClass.getName());
        t.commit();
    }

    /**
     * The exit transition applies to the top fragment only; fm.popBackStack() is then called once per counted
     * entry.
     */
    public final void popAllBackStack() {
        FragmentManager fm = fragmentManager;
        // popBackStack is queued and does not shrink the count right away, so the size is read
        // once and a counter drives the loop. For example, 3 entries give 3 pop calls.
        int stackCount = fm.getBackStackEntryCount();
        if (stackCount > 0) {
            fragmentTransitions.exitFragment(MainActivity.this, fm.findFragmentById(R.id.container));
            while (stackCount > 0) {
                fm.popBackStack();
                stackCount--;
            }
        }
    }

    /**
     * down true forces the switch even when the tab is already current, and it still pops the
     * stack. A plain reselect with down false does nothing.
     */
    public final void selectTab(Tab tab, boolean down) {
        if (!down && currentTab.equals(tab)) {
            Objects.toString(currentTab);
            Objects.toString(tab);
            return;
        }
        Objects.toString(tab);
        // Screens over the old tab are popped before the switch so the new tab is not covered.
        popAllBackStack();

        FragmentTransaction t = fragmentManager.beginTransaction();
        int enterAnim = 0, exitAnim = 0;
        // Fade animations are used only when entering or leaving MENU; every other switch has
        // none.
        if(tab == Tab.MENU) {
            enterAnim = R.anim.menu_fade_in;
            exitAnim = R.anim.fade_out;
        } else if (currentTab == Tab.MENU) {
            enterAnim = R.anim.fade_in;
            exitAnim = R.anim.menu_fade_out;
        }
        t.setCustomAnimations(enterAnim, exitAnim, 0, 0);

        ContainerFragment fragmentToShow = null;
        // Going to MENU from HOME hides nothing, so HOME stays visible under the menu. From any
        // other tab, the old tab is hidden.
        if (tab == Tab.MENU) {
            if (currentTab != Tab.HOME) {
                fragmentToShow = getTabFragment(currentTab);
            }
        } else {
            // Leaving MENU for a tab other than HOME also hides HOME, which stayed visible under
            // the menu. For example, MENU to TICKET hides both HOME and MENU.
            if (currentTab == Tab.MENU && tab != Tab.HOME) {
                ContainerFragment tabFragment = getTabFragment(Tab.HOME);
                if (tabFragment != null) {
                    t.hide(tabFragment);
                }
            }
            // With a waiting ticket flow, the outgoing tab's content is set inactive before it is
            // hidden.
            if(pendingTicketFlow != null) {
                ContainerFragment fragment = getTabFragment(currentTab);
                if(fragment != null) {
                    BaseFragment2 tab2 = fragment.content;
                    if(tab2 != null && tab2 instanceof Refreshable) {
                        ((Refreshable) tab2).setActive(false);
                    }
                }
            }

            fragmentToShow = getTabFragment(currentTab);
        }
        if (fragmentToShow != null) {
            t.hide(fragmentToShow);
        }

        // From here on currentTab is the new tab, and every getTabFragment call refers to it.
        currentTab = tab;
        binding.bottomBar.setCurrentItem(tab.position);
        // HOME slides the left button in after 500 ms. Other tabs hide the button and contentFrame
        // and reset both flags, but only when the animation is enabled.
        if (currentTab == Tab.HOME) {
            slideInTabBar(500);
        } else if(tabBarAnimationEnabled) {
            binding.leftButton.setVisibility(View.GONE);
            binding.contentFrame.setVisibility(View.GONE);
            binding.leftButton.setImageDrawable(getDrawable(R.drawable.blogger_btn_write));
            tabBarHidden = false;
            tabBarShown = false;
        }

        // Hide and show go in one transaction. The waiting flow is cleared only when the new tab
        // already has content; otherwise it stays set for a later retry.
        if(pendingTicketFlow != null) {
            t.show(getTabFragment(currentTab));
            t.commit();
            setCoachViewVisibility(currentTab);

            // The new tab's top fragment gets onVisibleAgain, and its content is set active again.
            final ContainerFragment fragment = getTabFragment(currentTab);
            if (fragment != null) {
                Fragment f = fragment.getCurrentFragment();
                if (f instanceof ModalListener) {
                    ((ModalListener) f).onVisibleAgain();
                }
                BaseFragment2 content = fragment.content;
                if (content != null) {
                    if (content instanceof Refreshable) {
                        ((Refreshable) content).setActive(true);
                    }
                    //　待ち受けを解除
                    pendingTicketFlow = null;
                }
            }
        } else {
            t.show(getTabFragment(currentTab));
            t.commit();
            setCoachViewVisibility(currentTab);

            // Selecting SHOP returns the shop screen to its root whenever its content is a
            // ShopScreen.
            if (currentTab == Tab.SHOP) {
                ContainerFragment home = shopTab;
                ShopScreen shopView = null;
                if (home != null) {
                    BaseFragment2 fragment = home.content;
                    if (fragment instanceof ShopScreen) {
                        shopView = (ShopScreen) fragment;
                    }
                }
                if (shopView != null) {
                    shopView.popToRoot();
                }
            }
        }
    }

    @Override
    public final void showShopTab() {
        // down true, so the shop screen returns to its root even when SHOP is already the current
        // tab.
        selectTab(Tab.SHOP, true);
    }

    public final void selectMenuPage(int pageId) {
        // The tab switch that callers ask for first is posted, so on the first visit the pager is
        // created and built here, and goes to the page without scrolling (it has no layout yet).
        final boolean firstVisit = menuTab == null;
        final ContainerFragment tabFragment = getTabFragment(Tab.MENU);
        // Both managers run their queued transactions so the new container and its content exist
        // before content is read.
        fragmentManager.executePendingTransactions();
        tabFragment.getChildFragmentManager().executePendingTransactions();
        BaseFragment2 content;
        TabPagerFragment pager;
        if (tabFragment != null && (content = tabFragment.content) instanceof TabPagerFragment) {
            pager = (TabPagerFragment) content;
        } else {
            pager = null;
        }
        if (pager != null) {
            ArrayList<TabPagerFragment.Tab> pages = pager.tabs;
            if (pages != null && !pages.isEmpty()) {
                // The page is found by its index value, not its position. For example, indexes [3,
                // 7, 9] and pageId 7 select position 1. When nothing matches, the pager is left
                // unchanged.
                for (int i = 0; i < pages.size(); i++) {
                    if (pages.get(i).index == pageId) {
                        pager.binding.viewPager.setCurrentItem(i, !firstVisit);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Called after the splash or walkthrough. needVersionInfo is cleared, so a splash built later
     * skips version info. An INVALID tab means first start; otherwise the restored tab that
     * onCreate hid is shown again.
     */
    public final void startupFlow() {
        needVersionInfo = false;
        // The coach overlay is added only when its flag is set and the container view exists.
        if (Tab.INVALID.equals(currentTab)) {
            if(repository.isCoachViewDisplayFlag()) {
                final ViewGroup coachViewContainer = (ViewGroup) findViewById(R.id.coach_over_layer);
                if (coachViewContainer != null) {
                    final ViewGroup coachView = (ViewGroup) getLayoutInflater().inflate(R.layout.home_coach_layout, null);
                    final View text = coachView.findViewById(R.id.coach_menu_layout);
                    // The text starts transparent and fades in over 1500 ms after a 2000 ms delay,
                    // with CoachAnimatorListener on the animation.
                    text.setAlpha(0f);
                    text.animate()
                            .alpha(1f)
                            .setInterpolator(new AccelerateInterpolator(3.0f))
                            .setListener(new CoachAnimatorListener(coachView))
                            .setDuration(1500)
                            .setStartDelay(2000);

                    // 画面にぴったり収まるようにボトムバーの各アイテム上部の位置を設定
                    final int itemMargin = binding.bottomBar.getNavigationItemIdListSize();
                    // Half the width of one bar item, less a dimension offset. For example, a 1080
                    // px container with 5 items gives 108 px before the offset. A container that
                    // is not yet measured gives 0.
                    final int xPos = coachViewContainer.getMeasuredWidth() / itemMargin / 2 - Math.round(getResources().getDimension(R.dimen.coach_menu_icon_diff_x));

                    final View arrow = coachView.findViewById(R.id.coach_menu_icon);
                    View ok = coachView.findViewById(R.id.coach_close_icon);

                    arrow.setTranslationX(xPos);
                    coachViewContainer.addView(coachView);

                    // タップで消えるようにする
                    text.setOnClickListener(new CoachFirstClickListener(this, text, ok, coachViewContainer));
                    // Two listeners are shared between the text and the ok icon, both holding the
                    // container, so either tap can work on the whole overlay.
                    ok.setOnClickListener(new CoachSecondClickListener(this, text, ok, coachViewContainer));
                }
            }

            // 最初はHOMEから
            selectTab(Tab.HOME, false);

            {
                final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                final int googlePlayServicesStatus = googleApiAvailability.isGooglePlayServicesAvailable(this);
                // The dialog appears only for errors the user can resolve, such as an outdated
                // Play services install; other failures are silent.
                if (googlePlayServicesStatus != ConnectionResult.SUCCESS && googleApiAvailability.isUserResolvableError(googlePlayServicesStatus)) {
                    GoogleApiAvailability.getInstance()
                            .getErrorDialog(this,
                                    googlePlayServicesStatus,
                                    9000,
                                    new ErrorDialogCancelListener())
                            .show();
                }
            }

            // The token request is asynchronous, and NotificationPayloadParser receives it when it
            // completes.
            final Task<String> token = FirebaseMessaging.getInstance().getToken();
            token.addOnCompleteListener(new NotificationPayloadParser((Object) this, 10));
        } else {
            Objects.toString(currentTab);
            // A restored tab was hidden behind the splash in onCreate and is shown again here.
            final ContainerFragment tabFragment = getTabFragment(currentTab);
            if (tabFragment != null) {
                FragmentTransaction t = fragmentManager.beginTransaction();
                t.show(tabFragment);
                t.commit();
            }
        }

        // Opens any URL from the launch intent; started is true at this point and contentReady
        // false, so it is not deferred.
        handlePendingNotification();
    }

    @Override
    public final void showSplash() {
        // The splash is popped only while started; otherwise it stays up and nothing else runs.
        if (homeFragment == null || !started) {
            return;
        }
        contentReady = false;

        if (started) {
            FragmentManager fm = fragmentManager;
            // The splash was added to the back stack in onCreate, so one pop removes it.
            // contentReady is cleared first, so the listener's work and pending URLs proceed.
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            }
        }
        homeFragment = null;
        // On first launch the walkthrough page replaces the splash, and onKeywordChanged later
        // ends it. Otherwise startupFlow runs immediately.
        if (repository.isFirstLaunch()) {
            showingWalkthrough = true;
            Fragment f = new TicketWebScreen();
            Bundle b = WebViewFragment2.createArguments(
                    "https://sp.fanapp.example/feature/walkthrough", null, 2, false, false);
            f.setArguments(b);

            showFragment(f, AnimationType.NONE, false);
        } else {
            startupFlow();
        }
    }

    @Override
    public final void closeSplash(boolean forceUpdate) {
        // Only the splash closes and the tabs are not shown. It no longer owns the screen, so the
        // version check runs as on resume and shows the update dialog.
        if (homeFragment == null || !started) {
            return;
        }
        // Same pop as showSplash, but neither startupFlow nor the walkthrough runs, so no tab is
        // selected.
        contentReady = false;
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        }
        homeFragment = null;
        // Only a forced update runs the version check; otherwise the activity is left with no tab
        // shown.
        if (forceUpdate) {
            checkVersion();
        }
    }

    /** Saves the chosen tab's name, which the shop host reads to clear its screens ("SHOP"). */
    public static void saveSelectedTab(CustomBottomNavigationViewBar.TabItem tab) {
        AppSession.selectedTab = tab.name();
    }

    /**
     * Ordinals 3 and 6, and any above 7, map to INVALID. For example, ordinal 4 gives HOME.
     */
    public static Tab tabFromBarItem(CustomBottomNavigationViewBar.TabItem item) {
        // cases are TabItem ordinals
        switch (item.ordinal()) {
            case 0:
                return Tab.MENU;
            case 1:
                return Tab.TICKET;
            case 2:
                return Tab.MY_PAGE;
            case 4:
                return Tab.HOME;
            case 5:
                return Tab.MEMBER;
            case 7:
                return Tab.SHOP;
            default:
                break;
        }
        item.toString();
        return Tab.INVALID;
    }

    @Override
    public final void showModal(boolean display) {
        if (display) {
            // The modal replaces the current screen with a slide up from the bottom, on the back
            // stack.
            modalFragment = new MaintenanceFragment();
            showFragment(modalFragment, AnimationType.SLIDE_BOTTOM, false);
        } else {
            if (modalFragment != null) {
                // Removal is a plain remove transaction and does not pop the back stack.
                removeFragment(modalFragment);
                modalFragment = null;
            }
        }
    }

    @Override
    public final void openModalWeb(Fragment source, String url) {
        // Replaces the current screen. load_url and is_modal go in the arguments, and the source
        // fragment is held on the new fragment.
        ModalWebFragment fragment = new ModalWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("load_url", url);
        bundle.putBoolean("is_modal", true);
        fragment.setArguments(bundle);
        fragment.sourceFragment = source;
        showFragment(fragment, AnimationType.NONE, false);
    }

    @Override
    public final void onCloseWebView(String snsUid) {
        // The close link's sns_uid is the keyword onKeywordChanged takes: it ends the walkthrough,
        // or hands the uid to the menu page and closes the page on top.
        onKeywordChanged(snsUid);
    }

    @Override
    public final void openUrl(Fragment source, String url) {
        // An SDK page such as the member login opens over source, which it reports back to.
        TicketWebFragment2 screen = new TicketWebFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("load_url", url);
        bundle.putBoolean("is_modal", true);
        screen.setArguments(bundle);
        screen.parentScreen = source;
        showFragment(screen, AnimationType.NONE, true);
    }

    @Override
    public final void onKeywordChanged(String keyword) {
        // Ending the walkthrough stores first launch as done, pops the walkthrough page and then
        // runs startupFlow.
        if(showingWalkthrough) {
            showingWalkthrough = false;
            repository.setFirstLaunch();

            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            }

            startupFlow();
        } else {
            TextUtils.isEmpty(keyword);
            // The keyword reaches the menu pager's current page only when the menu tab already
            // exists; it is not created here. The top screen is popped either way.
            final ContainerFragment tabFragment = menuTab;
            BaseFragment2 menu;
            TabPagerFragment pager;
            if (tabFragment != null && (menu = tabFragment.content) instanceof TabPagerFragment) {
                pager = (TabPagerFragment) menu;
            } else {
                pager = null;
            }
            if (pager != null) {
                MovieListFragment menuTop = pager.currentFragment();
                if (menuTop != null) {
                    menuTop.onKeywordChanged(keyword);
                }
            }
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            }
        }
    }

    /**
     * Sources are tried in order: notification URL extra, custom scheme extra, then the data URI.
     * The first non-null one becomes pendingNotificationUrl.
     */
    public final void handleIntentUrl() {
        if (getIntent() == null) return;

        if (getIntent().getStringExtra("fanapp_niotif_url") != null) {
            pendingNotificationUrl = getIntent().getStringExtra("fanapp_niotif_url");
        } else if (getIntent().getStringExtra("fanapp_custom_scheme") != null) {
            pendingNotificationUrl = getIntent().getStringExtra("fanapp_custom_scheme");
        } else if (getIntent().getDataString() != null) {
            pendingNotificationUrl = getIntent().getDataString();
        } else {
            // With no URL and no ticket flow, a non-empty pending push id logs a push-open event
            // with its link type and selects SHOP. This path returns without handling a
            // notification.
            if (pendingTicketFlow == null) {
                if (!TextUtils.isEmpty(AppSession.pendingPushId)) {
                    String linkType = AppSession.pushLink;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("link", linkType);
                    ECModuleAnalyticsManager.Companion.logEvent(ECModuleAnalyticsManager.fbEventList.pushOpen.getEvt(), map);

                    selectTab(Tab.SHOP, true);
                }
                return;
            }
            // A waiting ticket flow opens the ticket tab, and selectTab finishes the flow once
            // that tab has content.
            selectTab(Tab.TICKET, true);
        }
        // Reached only when a URL was found or a ticket flow was handled; it opens at once only
        // when started and the splash is not up.
        handlePendingNotification();
    }

    /**
     * Synchronized on the activity. The URL opens only while started and not on the splash, and is
     * cleared afterwards so it opens once.
     */
    public final synchronized void handlePendingNotification() {
        if (pendingNotificationUrl == null) return;
        // Calls made while stopped or on the splash leave the URL pending. startupFlow calls this
        // method again, and on first launch that happens after the walkthrough.
        if (!contentReady && started) {
            if (repository.isFirstLaunch()) {
                // call it after walkthrough
                return;
            }
            String url = pendingNotificationUrl;
            if (url != null) {
                AppSession.openScheme(this, url);
                // The URL and the repository's custom scheme are cleared only after openScheme
                // returns.
                pendingNotificationUrl = null;
                repository.clearCustomScheme();
            }
        }
    }

    /**
     * Does nothing while the overlay has no children, so only an inflated coach view is shown or
     * hidden.
     */
    public final void setCoachViewVisibility(Tab tab) {
        final ViewGroup coachViewContainer = (ViewGroup) findViewById(R.id.coach_over_layer);

        // Shown only on HOME; every other tab hides the overlay without removing it.
        if(coachViewContainer == null || coachViewContainer.getChildCount() <= 0) return;

        if(tab == Tab.HOME) {
            coachViewContainer.setVisibility(View.VISIBLE);
        } else {
            coachViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The launcher action and category, together with the reset-task flag, bring back the existing
     * task, and the URL goes in the extra that handleIntentUrl reads first.
     */
    public static Intent createNotificationIntent(Context context, String url) {
        final Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        intent.putExtra("fanapp_niotif_url", url);
        return intent;
    }

    /**
     * Runs for 300 ms and changes only alpha and translation, not visibility, so a hidden banner
     * stays in the layout.
     */
    public static void animateBannerVisibility(MainActivity activity, int visible) {

        final View banner = activity.binding.contentFrame;

        AnimatorSet s = new AnimatorSet();
        // Only 1 fades in from 100 px below; any other value slides down 100 px while fading out.
        if(visible == 1) {
            banner.setAlpha(0.0f);
            s.playTogether(
                    ObjectAnimator.ofFloat(banner, View.TRANSLATION_Y, 100.0f, 0.0f),
                    ObjectAnimator.ofFloat(banner, View.ALPHA, 0.0f, 1.0f)
            );
        } else {
            banner.setAlpha(1.0f);
            s.playTogether(
                    ObjectAnimator.ofFloat(banner, View.TRANSLATION_Y, 0.0f, 100.0f),
                    ObjectAnimator.ofFloat(banner, View.ALPHA, 1.0f, 0.0f)
            );
        }
        s.setDuration(300);

        s.start();
    }

    /**
     * Does nothing while the animation is disabled. The slide runs only the first time after a
     * reset, and later calls just keep the button visible.
     */
    public final void slideInTabBar(int delay) {

        if(!tabBarAnimationEnabled) return;

        // The button starts 300 px to the right and slides to 0 over 300 ms after the given delay.
        if(!tabBarShown) {
            View tab = binding.leftButton;
            AnimatorSet s = new AnimatorSet();

            tab.setTranslationX(300);

            s.play(
                ObjectAnimator.ofFloat(tab, View.TRANSLATION_X, 100 * 3, 0)
            );
            s.setStartDelay(delay);
            s.setDuration(300);

            s.start();
        }

        // Set even when the slide is skipped, so repeated HOME selections do not replay it.
        tabBarShown = true;
        binding.leftButton.setVisibility(View.VISIBLE);
    }

    /**
     * When fm.getBackStackEntryCount() is positive the container's fragment is returned, or null if there is none, with
     * no fallback to the tab. Otherwise the current tab's inner fragment is returned, or null for
     * INVALID or an uncreated tab.
     */
    public final Fragment getCurrentFragment() {
        FragmentManager m = fragmentManager;
        Fragment top = null;
        BaseFragment2 tab = null;
        // While the stack is non-empty, the container answers alone, even when it returns null.
        if (m.getBackStackEntryCount() > 0) {
            top = m.findFragmentById(R.id.container);
            if (top == null) return null;
        }
        if (top == null) {
            // cases are Tab ordinals
            switch (currentTab.ordinal()) {
                case 0:
                    tab = menuTab;
                    break;
                case 1:
                    tab = ticketTab;
                    break;
                case 2:
                    tab = myPageTab;
                    break;
                case 3:
                    tab = homeTab;
                    break;
                case 4:
                    tab = memberTab;
                    break;
                case 5:
                    tab = shopTab;
                    break;
            }
            // a tab added in the same round of transactions as a pop is not attached yet when the pop is reported
            if (tab != null && tab.isAdded()) {
                // The tab container's own top fragment, which can be its content or a screen
                // pushed inside it.
                top = tab.getCurrentFragment();
            }
        }
        return top;
    }

    /**
     * The store app link is tried first; the web page opens only when no activity handles it.
     */
    public final void openStoreListing() {
        final String packageName = getPackageName();
        try {
            startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
            );
        } catch (ActivityNotFoundException e) {
            startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
            );
        }
    }

    /**
     * The removal adds no back-stack entry and is committed asynchronously.
     */
    public final void removeFragment(Fragment f) {
        FragmentTransaction t = fragmentManager.beginTransaction();
        t.remove(f);
        t.commit();
    }
}
