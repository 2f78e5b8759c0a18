/*
 * Holds the views of the gate pass header cell: five text views for the concert details, two oval
 * images, a RecyclerView and a slide label. It also holds one bindable
 * GatePassViewItem.HeaderCell. A subclass passes the views in through the constructor and
 * implements setHeaderCell; getHeaderCell only reads the field. The inflate overloads inflate
 * R.layout.include_gatepass_header_cell, and bind wraps an existing view of that layout, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package jp.soltara.tixpluslib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.soltara.tixpluslib.R;

/**
 * Base binding for the include_gatepass_header_cell layout, as the data binding compiler writes it: one final field per
 * view with an id, the bindable variables, and the inflate/bind entry points. The concert header of the gate pass sheet with the swipe slider.
 */
public abstract class IncludeGatepassHeaderCellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView concertDate;

  @NonNull
  public final android.widget.TextView concertName;

  @NonNull
  public final android.widget.TextView concertTime;

  /**
   * Exposed so that code outside the binding can configure this list. Nothing in the binding sets
   * an adapter or a layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView gatepassView;

  @NonNull
  public final android.widget.TextView locationName;

  @NonNull
  public final android.widget.ImageView ovalLeft;

  @NonNull
  public final android.widget.ImageView ovalRight;

  @NonNull
  public final android.widget.TextView place;

  @NonNull
  public final android.widget.TextView slideBgView;

  /**
   * Null until setHeaderCell runs in a subclass.
   */
  @Bindable
  protected jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.HeaderCell mHeaderCell;

  /**
   * The parameter order is alphabetical by field, and a subclass's casts must match it. The final
   * fields keep the given references for the binding's lifetime.
   */
  protected IncludeGatepassHeaderCellBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView concertDate, android.widget.TextView concertName, android.widget.TextView concertTime, androidx.recyclerview.widget.RecyclerView gatepassView, android.widget.TextView locationName, android.widget.ImageView ovalLeft, android.widget.ImageView ovalRight, android.widget.TextView place, android.widget.TextView slideBgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.concertDate = concertDate;
    this.concertName = concertName;
    this.concertTime = concertTime;
    this.gatepassView = gatepassView;
    this.locationName = locationName;
    this.ovalLeft = ovalLeft;
    this.ovalRight = ovalRight;
    this.place = place;
    this.slideBgView = slideBgView;
  }

  /**
   * Abstract here; what getHeaderCell returns depends on the subclass storing into mHeaderCell.
   */
  public abstract void setHeaderCell(@Nullable jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.HeaderCell headerCell);

  @Nullable
  public jp.soltara.tixpluslib.ticket.smartticket.gatepass.GatePassViewItem.HeaderCell getHeaderCell() {
    return mHeaderCell;
  }

  @NonNull
  public static IncludeGatepassHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards to the overload that calls inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeGatepassHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeGatepassHeaderCellBinding>inflateInternal(inflater, R.layout.include_gatepass_header_cell, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeGatepassHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeGatepassHeaderCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and returned unattached.
    return ViewDataBinding.<IncludeGatepassHeaderCellBinding>inflateInternal(inflater, R.layout.include_gatepass_header_cell, null, false, component);
  }

  public static IncludeGatepassHeaderCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeGatepassHeaderCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding against R.layout.include_gatepass_header_cell and narrows it with a
    // cast.
    return (IncludeGatepassHeaderCellBinding)bind(component, view, R.layout.include_gatepass_header_cell);
  }
}
