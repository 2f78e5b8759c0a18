/*
 * Gives typed, final access to the three views of the full-screen movie layout: a
 * StyledPlayerView, a FrameLayout and a MovieToolBar. A subclass supplies them after finding them
 * in the bound view tree. The static inflate builds fragment_movie_full_screen and returns its
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.MovieToolBar;

public abstract class AbstractMoviePlayerBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final StyledPlayerView playerView;
    public final FrameLayout frameLayout;
    public final MovieToolBar toolBar;
    public AbstractMoviePlayerBinding(DataBindingComponent bindingComponent, View root, StyledPlayerView playerView, FrameLayout frameLayout
            , MovieToolBar toolBar) {
        // With 0 observable local fields, no change listeners are registered for this binding.
        super((Object) bindingComponent, root, 0);
        this.playerView = playerView;
        this.frameLayout = frameLayout;
        this.toolBar = toolBar;
    }

    public static AbstractMoviePlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_movie_full_screen, root, attachToRoot, null);
    }
}
