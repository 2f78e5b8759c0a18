/*
 * Abstract binding that keeps a frame layout and a styled player view, and can inflate its layout
 * through ViewDataBinding.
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

public abstract class VideoPlayerBinding extends ViewDataBinding {
   public static final int localFieldCount = 0;
   public final FrameLayout frameLayout;
   public final StyledPlayerView playerView;

   public VideoPlayerBinding(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, StyledPlayerView playerView) {
      super((Object)bindingComponent, root, 0);
      this.frameLayout = frameLayout;
      this.playerView = playerView;
   }

   /**
    * inflateInternal inflates the layout resource into root, attaching it when attachToRoot is
    * true, and returns the binding built for it; the null component selects the default one.
    */
   public static VideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, null);
   }
}
