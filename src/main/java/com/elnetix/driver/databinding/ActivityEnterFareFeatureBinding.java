/*
 * Declares the fare summary screen's views: baseFareTxt, gstTxt, pstTxt and totalFareTxt, the
 * spSubject spinner, the submit button and the toolbar. It also provides the static inflate and
 * bind entry points for activity_enter_fare_feature. There are no variables, so callers read and
 * write these views directly. The overloads without a component pass DataBindingUtil's default
 * component on to inflateInternal or to the base bind.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;

/**
 * Binding for activity_enter_fare_feature; the layout has no variables, so it only exposes its views.
 */
public abstract class ActivityEnterFareFeatureBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseFareTxt;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView gstTxt;

  @NonNull
  public final TextView pstTxt;

  @NonNull
  public final Spinner spSubject;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalFareTxt;

  /**
   * Four TextView arguments share a type, so swapping baseFareTxt, gstTxt, pstTxt or totalFareTxt
   * in a call would compile and put amounts in the wrong views.
   */
  protected ActivityEnterFareFeatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView baseFareTxt, Button btnSubmit, TextView gstTxt,
      TextView pstTxt, Spinner spSubject, Toolbar toolbar, TextView totalFareTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseFareTxt = baseFareTxt;
    this.btnSubmit = btnSubmit;
    this.gstTxt = gstTxt;
    this.pstTxt = pstTxt;
    this.spSubject = spSubject;
    this.toolbar = toolbar;
    this.totalFareTxt = totalFareTxt;
  }

  @NonNull
  public static ActivityEnterFareFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent or only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterFareFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterFareFeatureBinding>inflateInternal(inflater, R.layout.activity_enter_fare_feature, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEnterFareFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterFareFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityEnterFareFeatureBinding>inflateInternal(inflater, R.layout.activity_enter_fare_feature, null, false, component);
  }

  public static ActivityEnterFareFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnterFareFeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_enter_fare_feature layout.
    return (ActivityEnterFareFeatureBinding)bind(component, view, R.layout.activity_enter_fare_feature);
  }
}
