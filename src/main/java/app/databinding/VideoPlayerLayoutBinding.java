/*
 * Binds a relative layout holding a player-holder frame and a styled player view, with no layout
 * variables or observable fields. The public constructor has mapBindings fill three slots. The
 * private one passes the frame and the player to VideoPlayerBinding, clears the root's tag and
 * calls invalidateAll. After that, executeBindings only clears the one-bit dirty flag that
 * hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import jp.co.jalmevel.emtgapp.R;

public final class VideoPlayerLayoutBinding extends VideoPlayerBinding {
   /**
    * The player view goes to slot 1 and the holder frame to slot 2; slot 0 is the root relative
    * layout.
    */
   public static final SparseIntArray viewsWithIds;
   public long dirtyFlags;

   static {
      viewsWithIds = new SparseIntArray();
      viewsWithIds.put(R.id.splash_player_view, 1);
      viewsWithIds.put(R.id.player_holder, 2);
   }

   public VideoPlayerLayoutBinding(DataBindingComponent bindingComponent, View root) {
      // Three is one more than the highest slot index used.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
   }

   private VideoPlayerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (FrameLayout)views[2], (StyledPlayerView)views[1]);
      // The base takes the frame first, from slot 2, and the player second, from slot 1.
      // Every bit is set until invalidateAll below replaces it with 1.
      this.dirtyFlags = -1L;
      RelativeLayout rootLayout = (RelativeLayout)views[0];
      rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      boolean pending;
      synchronized(this) {
         pending = this.dirtyFlags != 0L;
      }

      return pending;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }
}
