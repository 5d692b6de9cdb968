/*
 * Holds the views of the add-bank-detail layout as final fields, each set once in the constructor,
 * together with the bankdetail variable. The class is abstract, so a subclass must implement
 * setBankdetail. Screens get an instance through the inflate or bind overloads. Each overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_add_bankdetail, either with a
 * component that was passed in or with the default one from DataBindingUtil.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.elnetix.driver.R;
import com.elnetix.driver.model.BankDetail;

/**
 * Binding for the add-bank-detail layout: the form fields and the bankdetail variable they edit.
 */
public abstract class ActivityAddBankdetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddBank;

  @NonNull
  public final EditText edtAccountHolderName;

  @NonNull
  public final EditText edtAccountNumber;

  @NonNull
  public final EditText edtBankName;

  @NonNull
  public final EditText edtRoutingNumber;

  @NonNull
  public final TextInputLayout inputLayoutAccountHolderName;

  @NonNull
  public final TextInputLayout inputLayoutAccountNumber;

  @NonNull
  public final TextInputLayout inputLayoutBankName;

  @NonNull
  public final TextInputLayout inputLayoutRoutingNumber;

  @NonNull
  public final Toolbar toolbar;

  /**
   * getBankdetail returns this field. Nothing in this class assigns it, so it stays null until a
   * subclass stores a value.
   */
  @Bindable
  protected BankDetail mBankdetail;

  /**
   * The view arguments are assigned to the same-named fields. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityAddBankdetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddBank, EditText edtAccountHolderName,
      EditText edtAccountNumber, EditText edtBankName, EditText edtRoutingNumber,
      TextInputLayout inputLayoutAccountHolderName, TextInputLayout inputLayoutAccountNumber,
      TextInputLayout inputLayoutBankName, TextInputLayout inputLayoutRoutingNumber,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBank = btnAddBank;
    this.edtAccountHolderName = edtAccountHolderName;
    this.edtAccountNumber = edtAccountNumber;
    this.edtBankName = edtBankName;
    this.edtRoutingNumber = edtRoutingNumber;
    this.inputLayoutAccountHolderName = inputLayoutAccountHolderName;
    this.inputLayoutAccountNumber = inputLayoutAccountNumber;
    this.inputLayoutBankName = inputLayoutBankName;
    this.inputLayoutRoutingNumber = inputLayoutRoutingNumber;
    this.toolbar = toolbar;
  }

  /**
   * The parameter may be null, so the form can be bound with no bank detail.
   */
  public abstract void setBankdetail(@Nullable BankDetail bankdetail);

  @Nullable
  public BankDetail getBankdetail() {
    return mBankdetail;
  }

  @NonNull
  public static ActivityAddBankdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one DataBindingUtil holds. DataBindingComponent here declares
    // no getters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBankdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. Otherwise root only supplies the
    // layout parameters.
    return ViewDataBinding.<ActivityAddBankdetailBinding>inflateInternal(inflater, R.layout.activity_add_bankdetail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddBankdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBankdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root view stays detached and has no parent to measure its
    // layout parameters against.
    return ViewDataBinding.<ActivityAddBankdetailBinding>inflateInternal(inflater, R.layout.activity_add_bankdetail, null, false, component);
  }

  public static ActivityAddBankdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBankdetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_add_bankdetail, because the binding is
    // looked up by that layout id.
    return (ActivityAddBankdetailBinding)bind(component, view, R.layout.activity_add_bankdetail);
  }
}
