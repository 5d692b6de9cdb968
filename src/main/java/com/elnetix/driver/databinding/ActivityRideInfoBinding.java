/*
 * Declares the cancel button, the toolbar and the ride variable for the activity_ride_info layout,
 * plus the static ways to get its binding. The inflate methods build a new tree through
 * inflateInternal, and the bind methods wrap a tree that already exists. Both are keyed by this
 * layout's id. Overloads without a component pass the default component on to their deprecated
 * twins. A concrete subclass supplies the views and setRide.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;
import com.elnetix.driver.model.Ride;

/**
 * Binding for the ride info screen: the ride variable fills the texts; the cancel button and the
 * toolbar are exposed for the screen.
 */
public abstract class ActivityRideInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Backs getRide. It is written by the subclass's setRide, so it stays null until a ride is set.
   */
  @Bindable
  protected Ride mRide;

  /**
   * The views come from the subclass already cast, and _localFieldCount tells the base class how
   * many observable slots to track.
   */
  protected ActivityRideInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the concrete subclass; the one shown also registers the ride for change
   * callbacks.
   */
  public abstract void setRide(@Nullable Ride ride);

  @Nullable
  public Ride getRide() {
    return mRide;
  }

  /**
   * With attachToRoot false, root supplies only layout parameters.
   */
  @NonNull
  public static ActivityRideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRideInfoBinding>inflateInternal(inflater, R.layout.activity_ride_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRideInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent; root and attachToRoot are fixed to null and false.
   */
  @NonNull
  @Deprecated
  public static ActivityRideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRideInfoBinding>inflateInternal(inflater, R.layout.activity_ride_info, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_ride_info, using the default component.
   */
  public static ActivityRideInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRideInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRideInfoBinding)bind(component, view, R.layout.activity_ride_info);
  }
}
