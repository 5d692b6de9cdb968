/*
 * Declares the view handles and the ride item variable for the activity_ride_history_detail
 * layout, and the static inflate and bind entry points for it. Callers can inflate a new tree or
 * wrap an existing one. In either case they get the concrete subclass, which receives the views
 * through the constructor and implements setItem. Each overload without a component argument
 * passes DataBindingUtil's default component on to its deprecated twin.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;
import com.elnetix.driver.model.Ride;

/**
 * Binding for the detail of a past ride: the ride is the item variable; the help, reprint and
 * edit buttons and the toolbar are exposed for the screen.
 */
public abstract class ActivityRideHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final Button btnReprint;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtUserRated;

  /**
   * Backs getItem. It is written by the subclass's setItem, so it stays null until an item is set.
   */
  @Bindable
  protected Ride mItem;

  /**
   * The subclass passes the views, already cast from its bindings array, and the number of
   * observable slots it tracks. The fields are final and are assigned only here.
   */
  protected ActivityRideHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, Button btnHelp, Button btnReprint, Toolbar toolbar, TextView txtUserRated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnHelp = btnHelp;
    this.btnReprint = btnReprint;
    this.toolbar = toolbar;
    this.txtUserRated = txtUserRated;
  }

  /**
   * Declared here so that a screen holding the base type can set the ride. The concrete subclass
   * decides how the views update.
   */
  public abstract void setItem(@Nullable Ride item);

  /**
   * Returns the last ride that was set, or null before any setItem call.
   */
  @Nullable
  public Ride getItem() {
    return mItem;
  }

  /**
   * Inflates under root. When attachToRoot is false, root is used only for layout parameters.
   */
  @NonNull
  public static ActivityRideHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal builds for this layout's id, cast to this type.
    return ViewDataBinding.<ActivityRideHistoryDetailBinding>inflateInternal(inflater, R.layout.activity_ride_history_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static ActivityRideHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and no attachment.
    return ViewDataBinding.<ActivityRideHistoryDetailBinding>inflateInternal(inflater, R.layout.activity_ride_history_detail, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_ride_history_detail.
   */
  public static ActivityRideHistoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRideHistoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_ride_history_detail.
    return (ActivityRideHistoryDetailBinding)bind(component, view, R.layout.activity_ride_history_detail);
  }
}
