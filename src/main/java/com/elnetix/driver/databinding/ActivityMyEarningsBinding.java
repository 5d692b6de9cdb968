/*
 * Declares the views and the myEarning variable of the earnings screen layout, and offers the ways
 * to get a binding for it: inflating R.layout.activity_my_earnings or binding a view already
 * inflated from it. The constructor only stores the ten view references a concrete subclass passes
 * in. setMyEarning is left to that subclass, which registers the value for change tracking and
 * schedules rebinding. Each factory without a component argument forwards to its component-taking
 * overload with DataBindingUtil.getDefaultComponent().
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.elnetix.driver.R;
import com.elnetix.driver.model.MyEearning;

public abstract class ActivityMyEarningsBinding extends ViewDataBinding {
  
  @NonNull
  public final Button btnRequestPayout;

  @NonNull
  public final EditText edtFrom;

  @NonNull
  public final EditText edtTo;

  @NonNull
  public final TextInputLayout inputLayoutFrom;

  @NonNull
  public final TextInputLayout inputLayoutTo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAvailablesoonAmount;

  @NonNull
  public final TextView txtEarnings;

  @NonNull
  public final TextView txtOutstandingAmount;

  @NonNull
  public final TextView txtPendingAmount;

  /**
   * Backing value for getMyEarning; null until a subclass setter stores one, and may be set back
   * to null.
   */
  @Bindable
  protected MyEearning mMyEarning;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected ActivityMyEarningsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRequestPayout, EditText edtFrom, EditText edtTo, TextInputLayout inputLayoutFrom,
      TextInputLayout inputLayoutTo, Toolbar toolbar, TextView txtAvailablesoonAmount,
      TextView txtEarnings, TextView txtOutstandingAmount, TextView txtPendingAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRequestPayout = btnRequestPayout;
    this.edtFrom = edtFrom;
    this.edtTo = edtTo;
    this.inputLayoutFrom = inputLayoutFrom;
    this.inputLayoutTo = inputLayoutTo;
    this.toolbar = toolbar;
    this.txtAvailablesoonAmount = txtAvailablesoonAmount;
    this.txtEarnings = txtEarnings;
    this.txtOutstandingAmount = txtOutstandingAmount;
    this.txtPendingAmount = txtPendingAmount;
  }

  public abstract void setMyEarning(@Nullable MyEearning myEarning);

  /**
   * Returns the stored value only; reading it triggers no binding work.
   */
  @Nullable
  public MyEearning getMyEarning() {
    return mMyEarning;
  }

  @NonNull
  public static ActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for it; when attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityMyEarningsBinding>inflateInternal(inflater, R.layout.activity_my_earnings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached hierarchy that the caller must add to
    // a parent itself.
    return ViewDataBinding.<ActivityMyEarningsBinding>inflateInternal(inflater, R.layout.activity_my_earnings, null, false, component);
  }

  @NonNull
  public static ActivityMyEarningsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyEarningsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated view; the cast assumes the view came from activity_my_earnings.
    return (ActivityMyEarningsBinding)bind(component, view, R.layout.activity_my_earnings);
  }
}
