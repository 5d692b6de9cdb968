/*
 * Declares the binding for the pending bookings list layout. It exposes the empty-state TextView,
 * the RecyclerView and the SwipeRefreshLayout as final fields, which a subclass constructor
 * assigns once. Static factories inflate fragment_up_coming_rides or bind an existing view, and
 * the overloads without a component fall back to DataBindingUtil's default component before
 * delegating.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnetix.driver.R;

/**
 * Binding for the list of pending bookings: a pull-to-refresh list and the text shown when it is empty.
 */
public abstract class FragmentUpComingRidesBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerViewRides;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The three views are passed in field order, which must match the slots 1 to 3 the subclass
   * casts them from. The subclass passes 0 for _localFieldCount because this layout observes no
   * objects.
   */
  protected FragmentUpComingRidesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView recyclerViewRides, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerViewRides = recyclerViewRides;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentUpComingRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned root view
    // is left unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpComingRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpComingRidesBinding>inflateInternal(inflater, R.layout.fragment_up_coming_rides, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpComingRidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpComingRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpComingRidesBinding>inflateInternal(inflater, R.layout.fragment_up_coming_rides, null, false, component);
  }

  public static FragmentUpComingRidesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpComingRidesBinding bind(@NonNull View view, @Nullable Object component) {
    // bind reuses a view already inflated from fragment_up_coming_rides instead of inflating new
    // views, then casts the result to this type.
    return (FragmentUpComingRidesBinding)bind(component, view, R.layout.fragment_up_coming_rides);
  }
}
