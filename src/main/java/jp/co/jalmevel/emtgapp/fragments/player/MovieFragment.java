/*
 * Video player screen. It reads "load_url" and "is_modal" from its arguments, shows the toolbar
 * only when modal, and closes itself at once if the url is empty. A MoviePlayer exists only
 * between onResume and onPause: it is created and seeked to the kept position on resume, and
 * released on pause with its position stored. Icepick saves that position with the other @State
 * fields across recreation. isClosing is set by the close button or the empty-url path and cleared
 * in onStart; it decides what onBackPressed returns.
 */
package jp.co.jalmevel.emtgapp.fragments.player;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import app.databinding.AbstractMoviePlayerBinding;
import app.databinding.ImageLinearBindingBase;

import app.deeplink.BaseFragment2;

import icepick.Icepick;
import icepick.State;

import jp.co.jalmevel.emtgapp.views.custom.MovieToolBar;

import timber.log.Timber;

import app.callback.BackPressHandler;

import app.player.MoviePlayer;

public class MovieFragment extends BaseFragment2 implements BackPressHandler {

    public AbstractMoviePlayerBinding binding;

    @State
    long mPlayPosition = 0; //position in Video in milliseconds
    @State boolean mIsModal = true;
    @State String mUrl = null;

    public boolean isClosing = false;

    public MoviePlayer player = null;

    @Override
    public final boolean onBackPressed() {
        // Returns false once a close has begun and true otherwise.
        return !isClosing;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Timber.d("onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
        // Checks the orientation of the screen
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        } else {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        binding = AbstractMoviePlayerBinding.inflate(inflater, container, false);
        MovieToolBar toolBar = binding.toolBar;
        ImageLinearBindingBase toolBarImpl = toolBar.getViewMovieToolBar();

        if (getArguments() != null) {
            Bundle args = getArguments();
            // A missing key yields "", which the empty-url check below treats as invalid and
            // closes on.
            mUrl = args.getString("load_url", "");
            mIsModal = args.getBoolean("is_modal", true);
        }

        if (mIsModal) {
            toolBar.setVisibility(View.VISIBLE);
        } else {
            toolBar.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mUrl)) {
            // url未指定は不正
            isClosing = true;
            // 閉じる
            if (mIsModal) {
                getActivity().onBackPressed();
            } else {
                closeFragment();
            }
        } else {
            // restore position
            if (savedInstanceState != null) {
                Icepick.restoreInstanceState(this, savedInstanceState);
            }

            // 横向きならリサイズモードをズームにする
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            }
        }

        toolBarImpl.imageView.setOnClickListener(new MovieCloseListener(this));
        // This runs on both branches, so saved @State values, mPlayPosition included, replace the
        // argument values whenever the fragment is recreated.
        if (savedInstanceState != null) {
            Icepick.restoreInstanceState(this, savedInstanceState);
        }

        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        Timber.d("onDestroy");
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        Timber.d("onPause");
        // The player is released and dropped here and rebuilt in onResume, so none is held while
        // paused; mPlayPosition carries the playback spot across.
        if (player != null) {
            player.release();
            mPlayPosition = player.position;
            Timber.d("position:" + mPlayPosition + " MovieFragment:" + this);
            player = null;
        }
    }

    @Override
    public final void onResume() {
        Timber.d("onResume");
        super.onResume();

        if (player == null) {
            player = new MoviePlayer();
        }
        // The resume point comes from seekTo(mPlayPosition), not from play.
        player.play(getContext(), binding.playerView, mUrl, 0, false, false, 0);
        // The player resumes from the stored position: a pause at 83000 ms resumes at 83 s, and a
        // first start seeks to 0.
        player.seekTo(mPlayPosition);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.d("onSaveInstanceState");
        // Stores mPlayPosition, mIsModal and mUrl, the @State fields, for restoring in
        // onCreateView.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Timber.d("onStart");
        // Each start clears the flag, so a fragment that returns to view answers back presses
        // again.
        isClosing = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        Timber.d("onStop");
    }
}
