/*
 * Holds the new collection cell's single view, a newCollectionButton TextView, and two bindable
 * variables: a TicketListViewItem.NewCollectionCell and a TicketListViewModel. A subclass passes
 * the button in through the constructor and implements both setters; the getters only return the
 * protected fields. The inflate overloads inflate R.layout.include_new_collection_cell, and bind
 * wraps an existing view of that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.R;
import jp.soltara.tixpluslib.ticket.list.TicketListViewItem;
import jp.soltara.tixpluslib.ticket.list.TicketListViewModel;

/**
 * Base binding for the include_new_collection_cell layout, as the data binding compiler writes it:
 * one final field per view with an id, the bindable variables, and the inflate/bind entry points.
 */
public abstract class IncludeNewCollectionCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView newCollectionButton;

  /**
   * Null until setNewCollectionCell runs in a subclass. getNewCollectionCell returns it as stored.
   */
  @Bindable
  protected TicketListViewItem.NewCollectionCell mNewCollectionCell;

  @Bindable
  protected TicketListViewModel mViewModel;

  /**
   * Only one view is passed in. _localFieldCount tells the base class how many observable slots
   * the subclass uses.
   */
  protected IncludeNewCollectionCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView newCollectionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newCollectionButton = newCollectionButton;
  }

  /**
   * Abstract here, so any dirty marking or rebind on a new cell lives entirely in the subclass.
   */
  public abstract void setNewCollectionCell(@Nullable TicketListViewItem.NewCollectionCell newCollectionCell);

  @Nullable
  public TicketListViewItem.NewCollectionCell getNewCollectionCell() {
    return mNewCollectionCell;
  }

  /**
   * Also abstract. getViewModel reports only what the subclass left in mViewModel.
   */
  public abstract void setViewModel(@Nullable TicketListViewModel viewModel);

  @Nullable
  public TicketListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeNewCollectionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNewCollectionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeNewCollectionCellBinding>inflateInternal(inflater, R.layout.include_new_collection_cell, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeNewCollectionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNewCollectionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view that the caller must add somewhere itself.
    return ViewDataBinding.<IncludeNewCollectionCellBinding>inflateInternal(inflater, R.layout.include_new_collection_cell, null, false, component);
  }

  public static IncludeNewCollectionCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeNewCollectionCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding against R.layout.include_new_collection_cell and narrows it with a
    // cast.
    return (IncludeNewCollectionCellBinding)bind(component, view, R.layout.include_new_collection_cell);
  }
}
