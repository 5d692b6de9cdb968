/*
 * Exposes the keep button and the four reason TextViews of the decline-booking sheet as typed
 * fields, with factories that inflate or bind R.layout.bottomsheet_cancel_pending_options. Each
 * short overload forwards to a deprecated overload, supplying
 * DataBindingUtil.getDefaultComponent(). The deprecated overload then calls inflateInternal or
 * bind for that layout. The concrete subclass maps the views and passes them into the protected
 * constructor in a fixed order.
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
 * Binding for the bottom sheet that declines a booked ride: one TextView per reason (its text is
 * the reason sent to the server) and a button that keeps the booking.
 */
public abstract class BottomsheetCancelPendingOptionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDontCancel;

  @NonNull
  public final TextView txtNotAvailable;

  @NonNull
  public final TextView txtOthers;

  @NonNull
  public final TextView txtPickupTooFar;

  @NonNull
  public final TextView txtVehicleProblem;

  /**
   * The parameter order must match the order in which the subclass passes slots 1 to 5: the button
   * first, then the four reason TextViews in alphabetical order of their ids.
   */
  protected BottomsheetCancelPendingOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDontCancel, TextView txtNotAvailable, TextView txtOthers, TextView txtPickupTooFar,
      TextView txtVehicleProblem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDontCancel = btnDontCancel;
    this.txtNotAvailable = txtNotAvailable;
    this.txtOthers = txtOthers;
    this.txtPickupTooFar = txtPickupTooFar;
    this.txtVehicleProblem = txtVehicleProblem;
  }

  @NonNull
  public static BottomsheetCancelPendingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetCancelPendingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the sheet is added to root. When it is false, root only supplies
    // layout parameters and the caller must attach the view.
    return ViewDataBinding.<BottomsheetCancelPendingOptionsBinding>inflateInternal(inflater, R.layout.bottomsheet_cancel_pending_options, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetCancelPendingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetCancelPendingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the sheet's root is returned detached.
    return ViewDataBinding.<BottomsheetCancelPendingOptionsBinding>inflateInternal(inflater, R.layout.bottomsheet_cancel_pending_options, null, false, component);
  }

  public static BottomsheetCancelPendingOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetCancelPendingOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of bottomsheet_cancel_pending_options.
    return (BottomsheetCancelPendingOptionsBinding)bind(component, view, R.layout.bottomsheet_cancel_pending_options);
  }
}
