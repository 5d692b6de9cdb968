/*
 * Holds the edit-ride screen's view handles and the bound Ride, and provides the static inflate
 * and bind entry points for activity_edit_ride. The overloads without a component pass
 * DataBindingUtil's default component on to inflateInternal or to the base bind. setRide is
 * abstract, so the concrete class both stores the ride and registers it for change tracking.
 * getRide returns the last value stored in mRide, which may be null.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.elnetix.driver.R;
import com.elnetix.driver.model.Ride;

/**
 * Binding for activity_edit_ride: the ride summary, the fields the driver corrects and the ride variable.
 */
public abstract class ActivityEditRideBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPrint;

  @NonNull
  public final EditText edtActualFare;

  @NonNull
  public final EditText edtAmountCollected;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final EditText edtReturnedAmount;

  @NonNull
  public final TextInputLayout inputLayoutActualFare;

  @NonNull
  public final TextInputLayout inputLayoutAmountCollected;

  @NonNull
  public final TextInputLayout inputLayoutReason;

  @NonNull
  public final TextInputLayout inputLayoutReturnedAmount;

  @NonNull
  public final Spinner spPaymentOption;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtRideAddress;

  @NonNull
  public final TextView txtRideFare;

  /**
   * Written only through setRide, which also notifies listeners and schedules a rebind; assigning
   * the field directly would skip both.
   */
  @Bindable
  protected Ride mRide;

  /**
   * Views are passed by position, and four EditText and four TextInputLayout arguments share a
   * type. The order must therefore match the fields, or values land on the wrong views without any
   * compile error.
   */
  protected ActivityEditRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPrint, EditText edtActualFare, EditText edtAmountCollected, EditText edtReason,
      EditText edtReturnedAmount, TextInputLayout inputLayoutActualFare,
      TextInputLayout inputLayoutAmountCollected, TextInputLayout inputLayoutReason,
      TextInputLayout inputLayoutReturnedAmount, Spinner spPaymentOption, Toolbar toolbar,
      TextView txtRideAddress, TextView txtRideFare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrint = btnPrint;
    this.edtActualFare = edtActualFare;
    this.edtAmountCollected = edtAmountCollected;
    this.edtReason = edtReason;
    this.edtReturnedAmount = edtReturnedAmount;
    this.inputLayoutActualFare = inputLayoutActualFare;
    this.inputLayoutAmountCollected = inputLayoutAmountCollected;
    this.inputLayoutReason = inputLayoutReason;
    this.inputLayoutReturnedAmount = inputLayoutReturnedAmount;
    this.spPaymentOption = spPaymentOption;
    this.toolbar = toolbar;
    this.txtRideAddress = txtRideAddress;
    this.txtRideFare = txtRideFare;
  }

  /**
   * Implementations must store the ride in mRide and request a rebind; null is accepted.
   */
  public abstract void setRide(@Nullable Ride ride);

  @Nullable
  public Ride getRide() {
    return mRide;
  }

  @NonNull
  public static ActivityEditRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityEditRideBinding>inflateInternal(inflater, R.layout.activity_edit_ride, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller receives a detached root view and must attach it.
    return ViewDataBinding.<ActivityEditRideBinding>inflateInternal(inflater, R.layout.activity_edit_ride, null, false, component);
  }

  public static ActivityEditRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditRideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_edit_ride layout.
    return (ActivityEditRideBinding)bind(component, view, R.layout.activity_edit_ride);
  }
}
