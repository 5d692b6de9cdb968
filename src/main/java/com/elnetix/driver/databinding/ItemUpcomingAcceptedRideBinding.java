/*
 * Declares the binding for the item_upcoming_accepted_ride layout. It holds the action button and
 * the image view found in that layout, plus two bindable variables: the ride and the click
 * listener. A subclass implements the two setters, and the getters return whatever was last
 * stored. The static inflate and bind methods build an instance, either by inflating the layout or
 * by attaching to a view already inflated from it, and use the default binding component unless
 * one is passed.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;
import com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter;
import com.elnetix.driver.model.Ride;

/**
 * Base binding for one accepted upcoming ride row: the ride item and the click listener that the
 * action button reports to.
 */
public abstract class ItemUpcomingAcceptedRideBinding extends ViewDataBinding {
  /**
   * The subclass constructor passes in the view references from the inflated layout; they are
   * final, so a binding keeps the same views for its whole life.
   */
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView img;

  /**
   * Backing field for setItem; getItem returns it, so it stays null until a ride is set.
   */
  @Bindable
  protected Ride mItem;

  @Bindable
  protected RecyclerViewArrayAdapter.OnItemClickListener mItemClickListener;

  /**
   * _localFieldCount is handed unchanged to ViewDataBinding; this constructor only stores the two
   * view references.
   */
  protected ItemUpcomingAcceptedRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, ImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.img = img;
  }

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
  public static ItemUpcomingAcceptedRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; passing attachToRoot true adds the row to root at
    // once, which a RecyclerView adapter must not do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpcomingAcceptedRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpcomingAcceptedRideBinding>inflateInternal(inflater, R.layout.item_upcoming_accepted_ride, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpcomingAcceptedRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpcomingAcceptedRideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params on the row's XML root are not resolved against a parent
    // until the view is added somewhere.
    return ViewDataBinding.<ItemUpcomingAcceptedRideBinding>inflateInternal(inflater, R.layout.item_upcoming_accepted_ride, null, false, component);
  }

  public static ItemUpcomingAcceptedRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpcomingAcceptedRideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type for the given
    // layout id.
    return (ItemUpcomingAcceptedRideBinding)bind(component, view, R.layout.item_upcoming_accepted_ride);
  }
}
