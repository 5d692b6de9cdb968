/*
 * Exposes the need-help screen's submit button, description field and its layout, subject spinner
 * and toolbar as final typed fields. Callers get an instance from inflate, which creates the
 * views, or from bind, which attaches to a view inflated earlier from activity_need_help. The
 * overloads without a component pass the default one and forward, so the component-taking
 * overloads do the real work.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.elnetix.driver.R;

/**
 * Binding for activity_need_help; the layout has no variables, so it only exposes its views.
 */
public abstract class ActivityNeedHelpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final TextInputLayout inputLayoutDescription;

  /**
   * The subject spinner is exposed here, but nothing in the bindings sets its adapter or
   * selection.
   */
  @NonNull
  public final Spinner spSubject;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass constructor finds these views by binding tag or by id and passes them in once;
   * the fields are final and are never reassigned.
   */
  protected ActivityNeedHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText edtDescription, TextInputLayout inputLayoutDescription,
      Spinner spSubject, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtDescription = edtDescription;
    this.inputLayoutDescription = inputLayoutDescription;
    this.spSubject = spSubject;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivityNeedHelpBinding>inflateInternal(inflater, R.layout.activity_need_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root has no parent layout parameters until a caller adds it
    // to a container.
    return ViewDataBinding.<ActivityNeedHelpBinding>inflateInternal(inflater, R.layout.activity_need_help, null, false, component);
  }

  public static ActivityNeedHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNeedHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so the view has to come from activity_need_help.
    return (ActivityNeedHelpBinding)bind(component, view, R.layout.activity_need_help);
  }
}
