/*
 * Gives typed access to thirteen views of the view_ticket_page_blur layout and three bindable
 * variables: a ticket page item, a blur item and a ticket page view model. Three of the views are
 * ConstraintLayouts (blurRoot, blurExpiredRoot and enterRedisplayBlur). The rest are eight
 * TextViewWrap texts, one mark image and one image button. A concrete subclass passes the views in
 * through the constructor and implements the three setters, while the getters here return the
 * stored fields. Every inflate and bind path resolves to R.layout.view_ticket_page_blur.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.ticket.TextViewWrap;

/**
 * Base binding for the view_ticket_page_blur layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class ViewTicketPageBlurBinding extends ViewDataBinding {
  @NonNull
  public final TextViewWrap blurButton;

  @NonNull
  public final TextViewWrap blurExpiredAt;

  @NonNull
  public final ConstraintLayout blurExpiredRoot;

  @NonNull
  public final TextViewWrap blurExpiredTitle;

  @NonNull
  public final ImageView blurMark;

  @NonNull
  public final TextViewWrap blurMessage;

  @NonNull
  public final ConstraintLayout blurRoot;

  @NonNull
  public final TextViewWrap blurTitle;

  @NonNull
  public final ConstraintLayout enterRedisplayBlur;

  @NonNull
  public final TextViewWrap enterRedisplayButton;

  @NonNull
  public final TextViewWrap enterRedisplayMessage1;

  @NonNull
  public final TextViewWrap enterRedisplayMessage2;

  @NonNull
  public final ImageButton mirrorButton;

  @Bindable
  protected jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem mTicketPage;

  @Bindable
  protected jp.soltara.tixpluslib.ticket.BlurViewItem mBlur;

  @Bindable
  protected jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel mViewModel;

  /**
   * Thirteen view arguments are taken by position, in alphabetical order. Eight are TextViewWrap
   * and three are ConstraintLayout, so an out-of-order caller still compiles and silently swaps
   * views. This list must follow any change to the layout's ids.
   */
  protected ViewTicketPageBlurBinding(Object _bindingComponent, View _root, int _localFieldCount, TextViewWrap blurButton, TextViewWrap blurExpiredAt, ConstraintLayout blurExpiredRoot, TextViewWrap blurExpiredTitle, ImageView blurMark, TextViewWrap blurMessage, ConstraintLayout blurRoot, TextViewWrap blurTitle, ConstraintLayout enterRedisplayBlur, TextViewWrap enterRedisplayButton, TextViewWrap enterRedisplayMessage1, TextViewWrap enterRedisplayMessage2, ImageButton mirrorButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurButton = blurButton;
    this.blurExpiredAt = blurExpiredAt;
    this.blurExpiredRoot = blurExpiredRoot;
    this.blurExpiredTitle = blurExpiredTitle;
    this.blurMark = blurMark;
    this.blurMessage = blurMessage;
    this.blurRoot = blurRoot;
    this.blurTitle = blurTitle;
    this.enterRedisplayBlur = enterRedisplayBlur;
    this.enterRedisplayButton = enterRedisplayButton;
    this.enterRedisplayMessage1 = enterRedisplayMessage1;
    this.enterRedisplayMessage2 = enterRedisplayMessage2;
    this.mirrorButton = mirrorButton;
  }

  public abstract void setTicketPage(@Nullable jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem ticketPage);

  @Nullable
  public jp.soltara.tixpluslib.ticket.tickets.TicketPageViewItem getTicketPage() {
    return mTicketPage;
  }

  /**
   * All three setters are abstract, so whether setting the blur, the page or the view model
   * refreshes any view depends on the subclass.
   */
  public abstract void setBlur(@Nullable jp.soltara.tixpluslib.ticket.BlurViewItem blur);

  @Nullable
  public jp.soltara.tixpluslib.ticket.BlurViewItem getBlur() {
    return mBlur;
  }

  public abstract void setViewModel(@Nullable jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel viewModel);

  @Nullable
  public jp.soltara.tixpluslib.ticket.tickets.TicketPageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewTicketPageBlurBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTicketPageBlurBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A parent with attachToRoot false still lets the XML root's layout params be built for that
    // parent without adding the view to it.
    return ViewDataBinding.<ViewTicketPageBlurBinding>inflateInternal(inflater, R.layout.view_ticket_page_blur, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTicketPageBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTicketPageBlurBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller adds the root itself, and the root's XML layout
    // params are not resolved.
    return ViewDataBinding.<ViewTicketPageBlurBinding>inflateInternal(inflater, R.layout.view_ticket_page_blur, null, false, component);
  }

  public static ViewTicketPageBlurBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTicketPageBlurBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_ticket_page_blur, because the layout id picks the binding
    // class that the cast expects.
    return (ViewTicketPageBlurBinding)bind(component, view, R.layout.view_ticket_page_blur);
  }
}
