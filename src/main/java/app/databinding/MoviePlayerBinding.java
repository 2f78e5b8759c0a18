/*
 * Binds the full-screen movie layout and can be built in two ways: from the three views passed
 * directly, or from a root view whose views are found through mapBindings. Only the second way
 * tags the root and calls invalidateAll. The layout has no variables, so dirtyFlags is the only
 * state and executeBindings just resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import jp.co.jalmevel.emtgapp.R;
import jp.co.jalmevel.emtgapp.views.custom.MovieToolBar;

public final class MoviePlayerBinding extends AbstractMoviePlayerBinding  {

    public static final SparseIntArray viewIndexes;
    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.thumbnailImageView, 1);
        viewIndexes.put(R.id.toolBar, 2);
    }

    /**
     * Starts at 0. The mapping constructor sets it to -1 and then to 1 through invalidateAll; the
     * direct constructor leaves it at 0.
     */
    public long dirtyFlags;
    public MoviePlayerBinding(DataBindingComponent bindingComponent, View root, StyledPlayerView playerView,
            FrameLayout frameLayout, MovieToolBar toolBar) {
        super(bindingComponent, root, playerView, frameLayout, toolBar);
    }

    @Override public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    public MoviePlayerBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, thumbnailImageView at 1 and toolBar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, MoviePlayerBinding.viewIndexes));
    }

    private MoviePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a StyledPlayerView and slot 2 a MovieToolBar, or these casts throw
        // ClassCastException. The root in slot 0 becomes frameLayout.
        this(bindingComponent, root, ((com.google.android.exoplayer2.ui.StyledPlayerView) bindings[1]), ((android.widget.FrameLayout) bindings[0]), ((jp.co.jalmevel.emtgapp.views.custom.MovieToolBar) bindings[2]));
        dirtyFlags = -1L;
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
