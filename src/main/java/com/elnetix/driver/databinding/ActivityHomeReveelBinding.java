/*
 * Declares the view fields and factory methods shared by the concrete bindings of the
 * activity_home_reveel layout, and keeps the bound user in mUser for subclasses. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with this layout, and the bind overloads wrap a
 * root that is already inflated; the binding framework then builds the concrete subclass that
 * matches that layout. A subclass may pass null for views its layout lacks, as
 * ActivityHomeReveelBindingSw600dpImpl does for driverImageView, ratingBar and txtMovementInfo, so
 * callers must null-check those fields.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elnetix.driver.R;
import com.elnetix.driver.model.User;

public abstract class ActivityHomeReveelBinding extends ViewDataBinding {
  @Bindable
  protected User mUser;

  public final ImageView driverImageView;

  public final CoordinatorLayout layoutCoordinator;

  public final RatingBar ratingBar;

  public final DrawerLayout sideMenu;

  public final Toolbar toolbar;

  public final TextView txtMovementInfo;

  protected ActivityHomeReveelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView driverImageView, CoordinatorLayout layoutCoordinator, RatingBar ratingBar,
      DrawerLayout sideMenu, Toolbar toolbar, TextView txtMovementInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverImageView = driverImageView;
    this.layoutCoordinator = layoutCoordinator;
    this.ratingBar = ratingBar;
    this.sideMenu = sideMenu;
    this.toolbar = toolbar;
    this.txtMovementInfo = txtMovementInfo;
  }

  /**
   * Each subclass decides whether setting a user also marks dirty bits and schedules a rebind.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityHomeReveelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeReveelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeReveelBinding>inflateInternal(inflater, R.layout.activity_home_reveel, null, false, component);
  }

  @NonNull
  public static ActivityHomeReveelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeReveelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeReveelBinding>inflateInternal(inflater, R.layout.activity_home_reveel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeReveelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeReveelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeReveelBinding)bind(component, view, R.layout.activity_home_reveel);
  }
}
