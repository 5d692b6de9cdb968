/*
 * Holds the single TextView of the custom_tabs1 layout and the factories that inflate or bind that
 * layout. Each factory ends in inflateInternal or bind with R.layout.custom_tabs1. The forms
 * without a component pass DataBindingUtil.getDefaultComponent(), and the subclass supplies the
 * view through the protected constructor.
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
 * Binding for the second tab's view of the upcoming bookings host: a single TextView.
 */
public abstract class CustomTabs1Binding extends ViewDataBinding {
  @NonNull
  public final TextView txtTab;

  /**
   * The TextView is also the layout root, so the subclass passes its slot 0 here.
   */
  protected CustomTabs1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTab = txtTab;
  }

  @NonNull
  public static CustomTabs1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent(). If attachToRoot is true, the TextView
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTabs1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTabs1Binding>inflateInternal(inflater, R.layout.custom_tabs1, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTabs1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTabs1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the TextView comes back detached, and its XML layout parameters are not
    // applied.
    return ViewDataBinding.<CustomTabs1Binding>inflateInternal(inflater, R.layout.custom_tabs1, null, false, component);
  }

  public static CustomTabs1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTabs1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from custom_tabs1.
    return (CustomTabs1Binding)bind(component, view, R.layout.custom_tabs1);
  }
}
