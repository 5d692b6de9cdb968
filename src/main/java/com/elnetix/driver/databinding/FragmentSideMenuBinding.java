/*
 * Declares the side menu binding: nine public TextView fields, one per menu row, plus static
 * factories that inflate or attach the fragment_side_menu layout. A subclass constructor fills the
 * fields once, and they never change. Each factory that takes no component fetches
 * DataBindingUtil's default component and delegates to the overload that does, so the object
 * returned is the concrete subclass registered for the layout. Callers read the row fields after
 * inflating, for example to attach listeners.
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

import com.elnetix.driver.R;

/**
 * Binding for the drawer's side menu: one TextView row per screen it opens, plus log out.
 */
public abstract class FragmentSideMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtChangeLanguage;

  @NonNull
  public final TextView txtChangePassword;

  @NonNull
  public final TextView txtDriverReports;

  @NonNull
  public final TextView txtLogout;

  @NonNull
  public final TextView txtMyEarnings;

  @NonNull
  public final TextView txtPrinter;

  @NonNull
  public final TextView txtRideHistory;

  @NonNull
  public final TextView txtSetOnline;

  @NonNull
  public final TextView txtUpcomingBookings;

  /**
   * _localFieldCount sizes the base class's table of observed objects, and the menu passes 0
   * because it observes nothing. The nine views arrive in alphabetical order of their field names,
   * which must match the order in which the subclass casts them from slots 1 to 9.
   */
  protected FragmentSideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtChangeLanguage, TextView txtChangePassword, TextView txtDriverReports,
      TextView txtLogout, TextView txtMyEarnings, TextView txtPrinter, TextView txtRideHistory,
      TextView txtSetOnline, TextView txtUpcomingBookings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtChangeLanguage = txtChangeLanguage;
    this.txtChangePassword = txtChangePassword;
    this.txtDriverReports = txtDriverReports;
    this.txtLogout = txtLogout;
    this.txtMyEarnings = txtMyEarnings;
    this.txtPrinter = txtPrinter;
    this.txtRideHistory = txtRideHistory;
    this.txtSetOnline = txtSetOnline;
    this.txtUpcomingBookings = txtUpcomingBookings;
  }

  @NonNull
  public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSideMenuBinding>inflateInternal(inflater, R.layout.fragment_side_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent at all, so the root view gets no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSideMenuBinding>inflateInternal(inflater, R.layout.fragment_side_menu, null, false, component);
  }

  public static FragmentSideMenuBinding bind(@NonNull View view) {
    // bind wraps a view tree already inflated from fragment_side_menu instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSideMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSideMenuBinding)bind(component, view, R.layout.fragment_side_menu);
  }
}
