/*
 * Declares the binding for one ride history row. It holds a final layoutCard field for the root
 * LinearLayout, two bindable variables (the Ride and the click listener) whose setters a subclass
 * implements, and static factories for the item_ride_history layout. The getters just return the
 * stored fields, so they give back whatever was set last, including null.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;
import com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter;
import com.elnetix.driver.model.Ride;

/**
 * Base binding for one row of the ride history: the ride item and the click listener that the
 * whole row reports to.
 */
public abstract class ItemRideHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutCard;

  @Bindable
  protected Ride mItem;

  @Bindable
  protected RecyclerViewArrayAdapter.OnItemClickListener mItemClickListener;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks; the row implementation
   * passes 1, for the Ride.
   */
  protected ItemRideHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCard = layoutCard;
  }

  /**
   * The setters are abstract because updating dirty flags and scheduling a rebind are handled by
   * the concrete binding.
   */
  public abstract void setItem(@Nullable Ride item);

  @Nullable
  public Ride getItem() {
    return mItem;
  }

  public abstract void setItemClickListener(
      @Nullable RecyclerViewArrayAdapter.OnItemClickListener itemClickListener);

  @Nullable
  public RecyclerViewArrayAdapter.OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ItemRideHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates with the default component. With attachToRoot false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRideHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRideHistoryBinding>inflateInternal(inflater, R.layout.item_ride_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRideHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRideHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRideHistoryBinding>inflateInternal(inflater, R.layout.item_ride_history, null, false, component);
  }

  public static ItemRideHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRideHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRideHistoryBinding)bind(component, view, R.layout.item_ride_history);
  }
}
