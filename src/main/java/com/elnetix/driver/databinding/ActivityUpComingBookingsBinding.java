/*
 * Gives typed access to the tab strip, toolbar and pager of the upcoming bookings layout, and
 * supplies static factories that build or bind that layout. Every inflate overload ends in
 * inflateInternal with R.layout.activity_up_coming_bookings, and both bind overloads cast the
 * result of bind for that same layout. The short overloads only add
 * DataBindingUtil.getDefaultComponent(). The concrete subclass fills the three final fields
 * through the protected constructor.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.elnetix.driver.R;

/**
 * Binding for the upcoming bookings host: a toolbar, the tab strip and the pager that holds the
 * pending and accepted lists.
 */
public abstract class ActivityUpComingBookingsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the views that the subclass pulled from its mapped bindings array. _localFieldCount is
   * the number of observable fields the subclass tracks, and it is passed straight to
   * ViewDataBinding.
   */
  protected ActivityUpComingBookingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityUpComingBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short entry points use DataBindingUtil.getDefaultComponent(), which is null unless the
    // app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpComingBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpComingBookingsBinding>inflateInternal(inflater, R.layout.activity_up_coming_bookings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpComingBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpComingBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root comes back detached, and its XML layout
    // parameters are not turned into LayoutParams.
    return ViewDataBinding.<ActivityUpComingBookingsBinding>inflateInternal(inflater, R.layout.activity_up_coming_bookings, null, false, component);
  }

  public static ActivityUpComingBookingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpComingBookingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of activity_up_coming_bookings.
    return (ActivityUpComingBookingsBinding)bind(component, view, R.layout.activity_up_coming_bookings);
  }
}
