/*
 * Exposes the fare entry screen's button, fare field, text layout and toolbar, and provides the
 * static inflate and bind entry points for activity_enter_fare. The layout declares no variables,
 * so there is no setter. The overloads without a component pass DataBindingUtil's default
 * component on to inflateInternal or to the base bind.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.elnetix.driver.R;

/**
 * Binding for activity_enter_fare; the layout has no variables, so it only exposes its views.
 */
public abstract class ActivityEnterFareBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtFare;

  @NonNull
  public final TextInputLayout inputLayoutFare;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views are stored in the order given; the subclass supplies them from fixed slots, and no
   * method replaces them later.
   */
  protected ActivityEnterFareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText edtFare, TextInputLayout inputLayoutFare, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtFare = edtFare;
    this.inputLayoutFare = inputLayoutFare;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEnterFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and it becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterFareBinding>inflateInternal(inflater, R.layout.activity_enter_fare, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnterFareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached root view.
    return ViewDataBinding.<ActivityEnterFareBinding>inflateInternal(inflater, R.layout.activity_enter_fare, null, false, component);
  }

  public static ActivityEnterFareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnterFareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_enter_fare layout.
    return (ActivityEnterFareBinding)bind(component, view, R.layout.activity_enter_fare);
  }
}
