/*
 * Holds typed references to the forgot-password screen's views and offers two ways to get them:
 * inflate, which builds the layout and its binding together, and bind, which wraps a view already
 * inflated from the same layout. Each shorter overload fills in the default DataBindingComponent
 * and forwards to the deprecated overload that takes an explicit component, so each path names the
 * layout id in one place. The subclass constructor sets the fields once, and they never change.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.elnetix.driver.R;

/**
 * Binding for activity_forgot_password; the layout has no variables, so it only exposes its views.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnForgotPass;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final ImageView imageBottomView;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass in views they have already located in the inflated layout, along with the
   * number of observed fields they track.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnForgotPass, EditText edtEmail, ImageView imageBottomView,
      TextInputLayout inputLayoutEmail, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgotPass = btnForgotPass;
    this.edtEmail = edtEmail;
    this.imageBottomView = imageBottomView;
    this.inputLayoutEmail = inputLayoutEmail;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_forgot_password and creates the matching binding; when
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached root view with no parent layout parameters.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_forgot_password, the layout id bind uses to
    // choose the binding class.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
