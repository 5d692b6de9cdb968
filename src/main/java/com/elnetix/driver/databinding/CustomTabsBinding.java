/*
 * Holds the single TextView of the custom_tabs layout and the factories that build or bind it.
 * Each factory ends in inflateInternal or bind with R.layout.custom_tabs, and the overloads
 * without a component supply DataBindingUtil.getDefaultComponent().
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
 * Binding for the first tab's view of the upcoming bookings host: a single TextView.
 */
public abstract class CustomTabsBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTab;

  /**
   * The TextView is the layout root, so the subclass passes slot 0 of its mapped array here.
   */
  protected CustomTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTab = txtTab;
  }

  @NonNull
  public static CustomTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the TextView is added to root. If it is false, root is only used
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTabsBinding>inflateInternal(inflater, R.layout.custom_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent returns the TextView detached, without its XML layout parameters applied.
    return ViewDataBinding.<CustomTabsBinding>inflateInternal(inflater, R.layout.custom_tabs, null, false, component);
  }

  public static CustomTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from custom_tabs.
    return (CustomTabsBinding)bind(component, view, R.layout.custom_tabs);
  }
}
