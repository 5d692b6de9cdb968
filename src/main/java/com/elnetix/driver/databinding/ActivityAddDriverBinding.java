/*
 * Declares the views of the activity_add_driver layout as public final fields and offers static
 * inflate and bind factories. A generated subclass fills the fields through the protected
 * constructor from its slot array. The factories go through ViewDataBinding with this layout's id,
 * which yields the matching concrete binding. The layout declares no variables, so callers work
 * only with the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.elnetix.driver.R;
import com.elnetix.driver.utility.ExpandableHeightGridView;

/**
 * Binding for activity_add_driver; the layout has no variables, so it only exposes its views.
 */
public abstract class ActivityAddDriverBinding extends ViewDataBinding {
  /**
   * Custom grid type; the concrete binding fills it from slot 24, which is looked up by id.
   */
  @NonNull
  public final ExpandableHeightGridView alldrdox;

  @NonNull
  public final Button btnAddFile;

  @NonNull
  public final Button btnDrSubmit;

  @NonNull
  public final Button btnRccopy;

  @NonNull
  public final Button btnUphotoDr;

  @NonNull
  public final EditText edtEngineno;

  @NonNull
  public final EditText edtGstno;

  @NonNull
  public final EditText edtPlateno;

  @NonNull
  public final EditText edtPstno;

  @NonNull
  public final EditText edtSelectCar;

  @NonNull
  public final EditText edtSelectCartype;

  @NonNull
  public final EditText edtTitledoc;

  @NonNull
  public final EditText edtYear;

  @NonNull
  public final TextView filerccopy;

  @NonNull
  public final TextView fileuphoto;

  /**
   * The input layouts are held separately from their edit texts; the concrete binding applies the
   * book font to both.
   */
  @NonNull
  public final TextInputLayout inputLayoutEngineno;

  @NonNull
  public final TextInputLayout inputLayoutGstno;

  @NonNull
  public final TextInputLayout inputLayoutPlateno;

  @NonNull
  public final TextInputLayout inputLayoutPstno;

  @NonNull
  public final TextInputLayout inputLayoutSelectCar;

  @NonNull
  public final TextInputLayout inputLayoutSelectCartype;

  @NonNull
  public final TextInputLayout inputLayoutTitledoc;

  @NonNull
  public final TextInputLayout inputLayoutYear;

  /**
   * Found by id in the concrete binding; it gets no font.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters come in alphabetical field order, and the subclass's casts must follow it.
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected ActivityAddDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableHeightGridView alldrdox, Button btnAddFile, Button btnDrSubmit, Button btnRccopy,
      Button btnUphotoDr, EditText edtEngineno, EditText edtGstno, EditText edtPlateno,
      EditText edtPstno, EditText edtSelectCar, EditText edtSelectCartype, EditText edtTitledoc,
      EditText edtYear, TextView filerccopy, TextView fileuphoto,
      TextInputLayout inputLayoutEngineno, TextInputLayout inputLayoutGstno,
      TextInputLayout inputLayoutPlateno, TextInputLayout inputLayoutPstno,
      TextInputLayout inputLayoutSelectCar, TextInputLayout inputLayoutSelectCartype,
      TextInputLayout inputLayoutTitledoc, TextInputLayout inputLayoutYear, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alldrdox = alldrdox;
    this.btnAddFile = btnAddFile;
    this.btnDrSubmit = btnDrSubmit;
    this.btnRccopy = btnRccopy;
    this.btnUphotoDr = btnUphotoDr;
    this.edtEngineno = edtEngineno;
    this.edtGstno = edtGstno;
    this.edtPlateno = edtPlateno;
    this.edtPstno = edtPstno;
    this.edtSelectCar = edtSelectCar;
    this.edtSelectCartype = edtSelectCartype;
    this.edtTitledoc = edtTitledoc;
    this.edtYear = edtYear;
    this.filerccopy = filerccopy;
    this.fileuphoto = fileuphoto;
    this.inputLayoutEngineno = inputLayoutEngineno;
    this.inputLayoutGstno = inputLayoutGstno;
    this.inputLayoutPlateno = inputLayoutPlateno;
    this.inputLayoutPstno = inputLayoutPstno;
    this.inputLayoutSelectCar = inputLayoutSelectCar;
    this.inputLayoutSelectCartype = inputLayoutSelectCartype;
    this.inputLayoutTitledoc = inputLayoutTitledoc;
    this.inputLayoutYear = inputLayoutYear;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with the default binding component; attachToRoot decides whether the new tree is
   * added to root.
   */
  @NonNull
  public static ActivityAddDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component. Every inflate path ends here or in the
   * two-argument form and passes the activity_add_driver layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityAddDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDriverBinding>inflateInternal(inflater, R.layout.activity_add_driver, root, attachToRoot, component);
  }

  /**
   * With no parent, the tree is inflated unattached and its root layout params are not resolved
   * against a parent.
   */
  @NonNull
  public static ActivityAddDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the result detached, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ActivityAddDriverBinding>inflateInternal(inflater, R.layout.activity_add_driver, null, false, component);
  }

  /**
   * Binds an already inflated view tree instead of inflating a new one; the view should be the
   * root of activity_add_driver.
   */
  public static ActivityAddDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding with the layout id and casts the result to this type.
    return (ActivityAddDriverBinding)bind(component, view, R.layout.activity_add_driver);
  }
}
