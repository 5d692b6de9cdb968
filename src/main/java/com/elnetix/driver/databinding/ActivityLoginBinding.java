/*
 * Holds the views of the activity_login layout as public final fields and offers factory methods
 * to create or attach the binding. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with R.layout.activity_login. The bind overloads wrap a root that is already inflated, and the
 * framework builds the matching concrete subclass. No data variables are declared, so the binding
 * only gives typed access to the views.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.elnetix.driver.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final TextView btnForgot;

  public final Button btnLogin;

  public final Button btnRegistration;

  public final EditText edtEmail;

  public final EditText edtPassword;

  public final TextInputLayout inputLayoutEmail;

  public final TextInputLayout inputLayoutPassword;

  public final ImageView logoIv;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnForgot, Button btnLogin, Button btnRegistration, EditText edtEmail,
      EditText edtPassword, TextInputLayout inputLayoutEmail, TextInputLayout inputLayoutPassword,
      ImageView logoIv, Toolbar toolbar, TextView toolbarTitle) {
    // Each field receives exactly the view the subclass passes, in parameter order; swapping two
    // arguments of the same type would compile but attach the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgot = btnForgot;
    this.btnLogin = btnLogin;
    this.btnRegistration = btnRegistration;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPassword = inputLayoutPassword;
    this.logoIv = logoIv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
