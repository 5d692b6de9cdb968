/*
 * Declares the typed view handles and the user variable for the activity_profile layout, and the
 * static entry points that create such a binding. The inflate methods build the view tree from the
 * layout and return its binding, while the bind methods attach a binding to a tree already
 * inflated from that layout. Each overload without a component argument passes DataBindingUtil's
 * default component on to its deprecated twin. A concrete subclass passes the views in through the
 * constructor, where they are stored once in final fields, and it supplies setUser.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.elnetix.driver.R;
import com.elnetix.driver.model.User;

/**
 * Binding for activity_profile: the profile form and the user variable it shows. btnUpdateProfile
 * is null in the sw600dp variant, which has no such button.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpdateProfile;

  @NonNull
  public final EditText edtCountryCode;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirstName;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutFirstName;

  @NonNull
  public final TextInputLayout inputLayoutLastName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Backs getUser. It is written by the concrete subclass's setUser, so it stays null until a user
   * is set.
   */
  @Bindable
  protected User mUser;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
   * come from the subclass, already cast from its bindings array, and are stored as given, so each
   * field keeps the same view for the binding's whole life.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUpdateProfile, EditText edtCountryCode, EditText edtEmail, EditText edtFirstName,
      EditText edtLastName, EditText edtMobileNumber, ImageView img,
      TextInputLayout inputLayoutEmail, TextInputLayout inputLayoutFirstName,
      TextInputLayout inputLayoutLastName, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateProfile = btnUpdateProfile;
    this.edtCountryCode = edtCountryCode;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtMobileNumber = edtMobileNumber;
    this.img = img;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstName = inputLayoutFirstName;
    this.inputLayoutLastName = inputLayoutLastName;
    this.toolbar = toolbar;
  }

  /**
   * Declared here so that callers can set the user through the base type. The concrete subclass
   * decides how the views react.
   */
  public abstract void setUser(@Nullable User user);

  /**
   * Returns the last user that was set, or null before any setUser call.
   */
  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Inflates activity_profile under root. With attachToRoot false, root only supplies layout
   * parameters, and the caller adds the returned root view itself.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout by its id and returns the binding cast to this type.
   * component is handed on to the binding for any custom binding adapters.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form, with root fixed to null and attachToRoot fixed to false.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated from activity_profile elsewhere, using the default
   * component.
   */
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from activity_profile, because the lookup is keyed by that
   * layout id.
   */
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
