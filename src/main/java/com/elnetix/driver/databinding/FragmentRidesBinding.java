/*
 * Exposes the empty-state TextView, the RecyclerView and the SwipeRefreshLayout of
 * R.layout.fragment_rides as final fields, and offers static factories for that layout. The
 * inflate overloads without a component forward with DataBindingUtil.getDefaultComponent() to
 * deprecated overloads that call inflateInternal. bind casts the result of binding an existing
 * view. A subclass supplies the views through the protected constructor.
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
 * Binding for the list of rides: a pull-to-refresh list and the text shown when it is empty.
 */
public abstract class FragmentRidesBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerViewRides;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass passes the views in this order: empty view, list, refresh layout.
   */
  protected FragmentRidesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView recyclerViewRides, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerViewRides = recyclerViewRides;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the view is added to root. If it is false, root is only used for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRidesBinding>inflateInternal(inflater, R.layout.fragment_rides, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout parameters are not applied.
    return ViewDataBinding.<FragmentRidesBinding>inflateInternal(inflater, R.layout.fragment_rides, null, false, component);
  }

  public static FragmentRidesBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRidesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_rides.
    return (FragmentRidesBinding)bind(component, view, R.layout.fragment_rides);
  }
}
