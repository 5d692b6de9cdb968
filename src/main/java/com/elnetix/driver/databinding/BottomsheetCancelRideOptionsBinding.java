/*
 * Gives typed access to the keep button and the four reason TextViews of the cancel-ride sheet,
 * plus factories for R.layout.bottomsheet_cancel_ride_options. The overloads without a component
 * forward with DataBindingUtil.getDefaultComponent(). The deprecated overloads call
 * inflateInternal or bind for that layout. The concrete subclass fills the final fields through
 * the protected constructor.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;

/**
 * Binding for the cancel-ride bottom sheet: one TextView per reason (its text is the reason sent
 * to the server) and a button that keeps the ride.
 */
public abstract class BottomsheetCancelRideOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDontCancel;

  @NonNull
  public final TextView txtOthers;

  @NonNull
  public final TextView txtRideNoShow;

  @NonNull
  public final TextView txtRideRequestedCancel;

  @NonNull
  public final TextView txtWrongAddressShown;

  /**
   * Arguments arrive in slot order from the subclass: button, others, no-show, requested-cancel,
   * wrong-address. Swapping two TextView parameters would still compile, but it would put the
   * wrong view in each field.
   */
  protected BottomsheetCancelRideOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDontCancel, TextView txtOthers, TextView txtRideNoShow,
      TextView txtRideRequestedCancel, TextView txtWrongAddressShown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDontCancel = btnDontCancel;
    this.txtOthers = txtOthers;
    this.txtRideNoShow = txtRideNoShow;
    this.txtRideRequestedCancel = txtRideRequestedCancel;
    this.txtWrongAddressShown = txtWrongAddressShown;
  }

  @NonNull
  public static BottomsheetCancelRideOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. Pass true for attachToRoot only when root should
    // receive the sheet directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetCancelRideOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetCancelRideOptionsBinding>inflateInternal(inflater, R.layout.bottomsheet_cancel_ride_options, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetCancelRideOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetCancelRideOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<BottomsheetCancelRideOptionsBinding>inflateInternal(inflater, R.layout.bottomsheet_cancel_ride_options, null, false, component);
  }

  public static BottomsheetCancelRideOptionsBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetCancelRideOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because bind returns the general binding type.
    return (BottomsheetCancelRideOptionsBinding)bind(component, view, R.layout.bottomsheet_cancel_ride_options);
  }
}
