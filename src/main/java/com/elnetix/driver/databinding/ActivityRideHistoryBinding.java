/*
 * Declares the four view handles of the activity_ride_history layout and the static ways to get a
 * binding for it. The binding has no variables, so callers use the exposed views directly. Each
 * inflate call goes through inflateInternal with this layout's id, and each bind call looks up the
 * binding for a tree already inflated from that layout. Each overload without a component argument
 * passes the default component on to its deprecated twin.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnetix.driver.R;

/**
 * Binding for the ride history screen: a toolbar, a pull-to-refresh list of past rides and the
 * text shown when it is empty.
 */
public abstract class ActivityRideHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerViewRides;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive already cast by the concrete subclass and are stored once in final fields.
   * _localFieldCount is 0 in the subclass shown, because this layout observes nothing.
   */
  protected ActivityRideHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView recyclerViewRides, SwipeRefreshLayout swipeRefreshLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerViewRides = recyclerViewRides;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static ActivityRideHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for activity_ride_history, cast to this type. component is handed on to
    // the binding.
    return ViewDataBinding.<ActivityRideHistoryBinding>inflateInternal(inflater, R.layout.activity_ride_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityRideHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRideHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRideHistoryBinding>inflateInternal(inflater, R.layout.activity_ride_history, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_ride_history, for example the content view of an
   * activity.
   */
  public static ActivityRideHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from activity_ride_history.
   */
  @Deprecated
  public static ActivityRideHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRideHistoryBinding)bind(component, view, R.layout.activity_ride_history);
  }
}
