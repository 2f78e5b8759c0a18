/*
 * Turns version, white-list and error results into UI actions on whichever owner main holds. Both
 * version branches derive a SplashState with SplashState.from. The PointPresenter branch acts on
 * that state at once through dialogs or showModal, while the splash branch only stores it on the
 * SplashFragment. The error branch shows placeholders on the video list's MovieFragment, and the
 * white-list branch maps items into a WhiteListViewModel for a SplashCallbacks view.
 */
package app.feed2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import app.callback.ForceUpdateListener;
import app.callback.NewVersionListener;
import app.deeplink.PermissionFragment;
import app.dialog.DialogClickListener;
import app.feed.MovieFragment;
import timber.log.Timber;
import app.splash.SplashFragment;
import app.common.ConfigInitializer;
import app.common.DialogFactory;
import app.util.NumberRounding;
import app.callback.SplashCallbacks;
import app.viewmodel.SplashState;
import app.viewmodel.WhiteListViewModel;
import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.activities.MainActivity;
import jp.co.jalmevel.emtgapp.api.entities.EmtgWhiteListResponse;
import jp.co.jalmevel.emtgapp.api.entities.VersionResponse;

/**
 * Success and error handler shared by several presenters, so main's type depends on kind. 0 is the
 * version check for PointPresenter, 1 a video list error and 2 the version for the splash (kind 3,
 * the top list error of the older top page app.feed.HomeFragment, is left out with that page). Any
 * other kind is the white list, which WhiteListPresenter subscribes with kind 4.
 */
public final class ResultConsumer implements Consumer {

    /**
     * Cast in each branch; a kind that does not match main's class throws ClassCastException.
     */
    public final Object main;
    public final int kind;

    public ResultConsumer(final Object main, final int kind) {
        this.kind = kind;
        this.main = main;
    }

    @Override
    public final void accept(final Object o) {
        switch (kind) {
            case 0:
                VersionResponse versionResponse = (VersionResponse) o;
                PointPresenter pointPresenter = (PointPresenter) main;
                versionResponse.toString();
                SplashState state = SplashState.from(versionResponse);
                // A null activity drops the result after the state has already been computed.
                MainActivity activity = pointPresenter.activity;
                if (activity != null) {
                    // The checks run in priority order: force update, then new version, then
                    // deferred, then the up-to-date path. Only one action fires even when several
                    // flags are set.
                    if (state.forceUpdate) {
                        Timber.d("needs force update");
                        ForceUpdateListener forceUpdateListener = new ForceUpdateListener(activity, 0);
                        DialogFactory.AlertDialogBuilder builder = new DialogFactory.AlertDialogBuilder(activity);
                        // The force-update dialog offers only a positive button.
                        builder.setMessageId(R.string.dialog_message_major_version);
                        builder.params.cancelable = false;
                        builder.setPositiveButton(R.string.ok, forceUpdateListener);
                        builder.create().show();
                    } else if (state.newVersionAvailable) {
                        Timber.d("notice new version");
                        NewVersionListener newVersionListener = new NewVersionListener(activity, 0);
                        // Unlike the force-update dialog, this one adds a cancel button handled by
                        // DialogClickListener(2).
                        DialogClickListener negativeListener = new DialogClickListener(2);
                        DialogFactory.AlertDialogBuilder builder = new DialogFactory.AlertDialogBuilder(activity);
                        builder.setMessageId(R.string.dialog_message_minor_version);
                        builder.params.cancelable = false;
                        builder.setPositiveButton(R.string.ok, newVersionListener);
                        builder.setNegativeButton(R.string.cancel, negativeListener);
                        builder.create().show();
                    } else if (state.updateDeferred) {
                        // A deferred update passes true to showModal, while the up-to-date path
                        // passes false.
                        activity.showModal(true);
                    } else {
                        // A pending launch is handled only while resumed, and before
                        // showModal(false).
                        if (activity.started && activity.pendingNotificationUrl != null) {
                            activity.handlePendingNotification();
                        }
                        activity.showModal(false);
                        Timber.d("this app is latest");
                    }
                }
                break;
            case 1:
                Throwable e = (Throwable) o;
                // main is a VideoListHolder whose presenter field holds the MovieFragment.
                VideoListHolder videoListHolder = (VideoListHolder) main;
                Timber.e("%s", "fetchVideoList onError,, err=" + e.toString());
                MovieFragment movieFragment = videoListHolder.presenter;
                if (movieFragment != null) {
                    // The same handling as ErrorConsumer: initialize the config, then show
                    // placeholders, and only when the fragment is attached.
                    ConfigInitializer.initialize();
                    movieFragment.showPlaceholders();
                }
                break;
            case 2:
                VersionResponse versionResponse2 = (VersionResponse) o;
                VersionState splashPresenter = (VersionState) main;
                versionResponse2.toString();
                SplashState splashState = SplashState.from(versionResponse2);
                SplashFragment splashFragment = splashPresenter.versionCallback;
                // Only stores the state; no dialog or modal is shown from this branch.
                if (splashFragment != null) {
                    splashFragment.splashState = splashState;
                }
                break;
            default:
                EmtgWhiteListResponse body = (EmtgWhiteListResponse) o;
                WhiteListPresenter whiteListPresenter = (WhiteListPresenter) main;

                Timber.d("%s", "fetchWhiteList onNext()");

                WhiteListViewModel resultFinal = new WhiteListViewModel();
                // A null body still reaches the view, as a WhiteListViewModel whose infoList is not set
                // here. Otherwise getApp(), getWhiteList() and getItems() must all be non-null.
                if (body != null) {
                    // A new list is made for each response, so entries from an earlier call never
                    // carry over.
                    resultFinal.infoList = new ArrayList<>();
                    // Each item becomes a WhiteListInfo whose url and type pass through
                    // NumberRounding.nullToEmpty. For example, two items give an infoList of two
                    // entries in the same order.
                    for (final EmtgWhiteListResponse.App.WhiteList.Item item : body.getApp().getWhiteList().getItems()) {
                        String url = NumberRounding.nullToEmpty(item.getUrl());
                        String type = NumberRounding.nullToEmpty(item.getType());
                        WhiteListViewModel.WhiteListInfo entry = new WhiteListViewModel.WhiteListInfo(0);
                        entry.url = url;
                        entry.type = type;
                        resultFinal.infoList.add(entry);
                    }
                }

                // The attached view must implement SplashCallbacks, or the cast throws
                // ClassCastException.
                PermissionFragment permissionView = whiteListPresenter.view;
                if (permissionView != null) {
                    ((SplashCallbacks) permissionView).applyItemList(resultFinal);
                }
                break;
        }
    }
}
