/*
 * Exposes the views of the activity_registration layout as final fields that a subclass fills in,
 * plus static factories that inflate or bind that layout. The inflate overloads all lead to
 * ViewDataBinding.inflateInternal with the layout id. They differ only in parent, attachment and
 * component, and the shorter forms supply DataBindingUtil's default component. The bind overloads
 * go through the library's bind, which returns an existing or new binding for a view already built
 * from this layout. This class declares no binding variables, so it serves only for typed access
 * to the views.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public abstract class ActivityRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableHeightGridView alldox;

  @NonNull
  public final Button btnAddFile;

  @NonNull
  public final Button btnAddPermit;

  @NonNull
  public final Button btnRegSubmit;

  @NonNull
  public final Button btnUlicence;

  @NonNull
  public final Button btnUphoto;

  @NonNull
  public final Button btnUploaddocument;

  @NonNull
  public final EditText edtCname;

  @NonNull
  public final EditText edtCnumber;

  @NonNull
  public final EditText edtDlnumber;

  @NonNull
  public final EditText edtEcnumber;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtExpireon;

  @NonNull
  public final EditText edtFname;

  @NonNull
  public final EditText edtLname;

  @NonNull
  public final EditText edtPnumber;

  @NonNull
  public final EditText edtRaddress;

  @NonNull
  public final EditText edtSubzone;

  @NonNull
  public final EditText edtTitledoc;

  @NonNull
  public final EditText edtZone;

  @NonNull
  public final TextView filelicence;

  @NonNull
  public final TextView filepermit;

  @NonNull
  public final TextView fileuphoto;

  @NonNull
  public final TextInputLayout inputLayoutCname;

  @NonNull
  public final TextInputLayout inputLayoutCnumber;

  @NonNull
  public final TextInputLayout inputLayoutDlnumber;

  @NonNull
  public final TextInputLayout inputLayoutEcnumber;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutExpireon;

  @NonNull
  public final TextInputLayout inputLayoutFname;

  @NonNull
  public final TextInputLayout inputLayoutLname;

  @NonNull
  public final TextInputLayout inputLayoutPnumber;

  @NonNull
  public final TextInputLayout inputLayoutRaddress;

  @NonNull
  public final TextInputLayout inputLayoutSubzone;

  @NonNull
  public final TextInputLayout inputLayoutTitledoc;

  @NonNull
  public final TextInputLayout inputLayoutZone;

  /**
   * The CheckBox keeps the name policeverfication exactly as spelled, since callers refer to the
   * field by that name.
   */
  @NonNull
  public final CheckBox policeverfication;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The arguments are positional. There are six Buttons, thirteen EditTexts and thirteen
   * TextInputLayouts, so swapping two arguments of the same type compiles but binds the wrong view
   * to a field.
   */
  protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableHeightGridView alldox, Button btnAddFile, Button btnAddPermit, Button btnRegSubmit,
      Button btnUlicence, Button btnUphoto, Button btnUploaddocument, EditText edtCname,
      EditText edtCnumber, EditText edtDlnumber, EditText edtEcnumber, EditText edtEmail,
      EditText edtExpireon, EditText edtFname, EditText edtLname, EditText edtPnumber,
      EditText edtRaddress, EditText edtSubzone, EditText edtTitledoc, EditText edtZone,
      TextView filelicence, TextView filepermit, TextView fileuphoto, TextInputLayout inputLayoutCname,
      TextInputLayout inputLayoutCnumber, TextInputLayout inputLayoutDlnumber,
      TextInputLayout inputLayoutEcnumber, TextInputLayout inputLayoutEmail,
      TextInputLayout inputLayoutExpireon, TextInputLayout inputLayoutFname,
      TextInputLayout inputLayoutLname, TextInputLayout inputLayoutPnumber,
      TextInputLayout inputLayoutRaddress, TextInputLayout inputLayoutSubzone,
      TextInputLayout inputLayoutTitledoc, TextInputLayout inputLayoutZone, CheckBox policeverfication,
      Toolbar toolbar, TextView toolbarTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.alldox = alldox;
    this.btnAddFile = btnAddFile;
    this.btnAddPermit = btnAddPermit;
    this.btnRegSubmit = btnRegSubmit;
    this.btnUlicence = btnUlicence;
    this.btnUphoto = btnUphoto;
    this.btnUploaddocument = btnUploaddocument;
    this.edtCname = edtCname;
    this.edtCnumber = edtCnumber;
    this.edtDlnumber = edtDlnumber;
    this.edtEcnumber = edtEcnumber;
    this.edtEmail = edtEmail;
    this.edtExpireon = edtExpireon;
    this.edtFname = edtFname;
    this.edtLname = edtLname;
    this.edtPnumber = edtPnumber;
    this.edtRaddress = edtRaddress;
    this.edtSubzone = edtSubzone;
    this.edtTitledoc = edtTitledoc;
    this.edtZone = edtZone;
    this.filelicence = filelicence;
    this.filepermit = filepermit;
    this.fileuphoto = fileuphoto;
    this.inputLayoutCname = inputLayoutCname;
    this.inputLayoutCnumber = inputLayoutCnumber;
    this.inputLayoutDlnumber = inputLayoutDlnumber;
    this.inputLayoutEcnumber = inputLayoutEcnumber;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutExpireon = inputLayoutExpireon;
    this.inputLayoutFname = inputLayoutFname;
    this.inputLayoutLname = inputLayoutLname;
    this.inputLayoutPnumber = inputLayoutPnumber;
    this.inputLayoutRaddress = inputLayoutRaddress;
    this.inputLayoutSubzone = inputLayoutSubzone;
    this.inputLayoutTitledoc = inputLayoutTitledoc;
    this.inputLayoutZone = inputLayoutZone;
    this.policeverfication = policeverfication;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; otherwise it is the same as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent-less shortcut, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout parameters of the layout's root element have no parent to be
    // resolved against.
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, null, false, component);
  }

  public static ActivityRegistrationBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_registration, the layout id
    // passed here.
    return (ActivityRegistrationBinding)bind(component, view, R.layout.activity_registration);
  }
}
