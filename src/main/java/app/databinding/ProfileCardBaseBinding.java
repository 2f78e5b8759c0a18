/*
 * Base for profile card bindings that keeps a cover image and three custom text views as public
 * final fields. A subclass chooses which located view fills each field, and the constructor just
 * stores them and tells the parent to observe zero fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.jalmevel.emtgapp.views.custom.CustomTextView;
import jp.co.jalmevel.emtgapp.views.custom.TopCropImageView;

public abstract class ProfileCardBaseBinding extends ViewDataBinding {

  public static final int DEFAULT_ID = 0;

  @NonNull
  public final TopCropImageView coverImage;

  @NonNull
  public final CustomTextView footerView;

  @NonNull
  public final CustomTextView subtitleView;

  @NonNull
  public final CustomTextView titleView;

  public ProfileCardBaseBinding(DataBindingComponent _bindingComponent, View _root,
      CustomTextView titleView, TopCropImageView coverImage, CustomTextView subtitleView,
      CustomTextView footerView) {
    super((Object) _bindingComponent, _root, 0);
    this.titleView = titleView;
    this.coverImage = coverImage;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }
}
