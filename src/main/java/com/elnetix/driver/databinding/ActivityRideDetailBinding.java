/*
 * Declares the ride-detail layout's binding type: four views taken from the layout, a bindable
 * Ride item, and static factories that either inflate activity_ride_detail or attach to a view
 * already inflated from it.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;
import com.elnetix.driver.model.Ride;

/**
 * Stores only the views passed to its constructor. A subclass supplies setItem and the view
 * updates.
 */
public abstract class ActivityRideDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final ImageView img;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolBar;

  /**
   * Written by the subclass's setItem and returned by getItem. It is null until an item is set.
   */
  @Bindable
  protected Ride mItem;

  /**
   * The view fields are final, so they are assigned once here. _localFieldCount tells the parent
   * how many observable objects the subclass may register.
   */
  protected ActivityRideDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnDecline, ImageView img, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.img = img;
    this.toolBar = toolBar;
  }

  public abstract void setItem(@Nullable Ride item);

  @Nullable
  public Ride getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component and passes root and attachToRoot through unchanged.
   */
  @NonNull
  public static ActivityRideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRideDetailBinding>inflateInternal(inflater, R.layout.activity_ride_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not yet in any
   * hierarchy.
   */
  @NonNull
  public static ActivityRideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRideDetailBinding>inflateInternal(inflater, R.layout.activity_ride_detail, null, false, component);
  }

  /**
   * The cast in the two-argument form assumes the view was inflated from activity_ride_detail.
   */
  public static ActivityRideDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRideDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRideDetailBinding)bind(component, view, R.layout.activity_ride_detail);
  }
}
