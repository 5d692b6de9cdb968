/*
 * Declares the new-request screen's views and the single bindable Ride the layout reads. Callers
 * get an instance through inflate or bind and then call setRequest, which the subclass implements
 * to store mRequest and schedule a rebind. getRequest returns whatever was last set, or null
 * before any call. The shorter inflate and bind overloads supply the default component and
 * forward, so each path names the layout once.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;
import com.elnetix.driver.model.Ride;

/**
 * Binding for activity_new_request: the accept and decline buttons, the countdown bar, the
 * instruction texts and the request variable.
 */
public abstract class ActivityNewRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final TextView instrucationText;

  @NonNull
  public final TextView unKnownRequestText;

  @Bindable
  protected Ride mRequest;

  /**
   * The subclass passes 1 as the local field count, a single slot for observing the Ride.
   */
  protected ActivityNewRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, Button btnDecline, ProgressBar circularProgressbar,
      TextView instrucationText, TextView unKnownRequestText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnDecline = btnDecline;
    this.circularProgressbar = circularProgressbar;
    this.instrucationText = instrucationText;
    this.unKnownRequestText = unKnownRequestText;
  }

  /**
   * Implementations have to store the value in mRequest, because getRequest reads that field
   * directly.
   */
  public abstract void setRequest(@Nullable Ride request);

  @Nullable
  public Ride getRequest() {
    return mRequest;
  }

  @NonNull
  public static ActivityNewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityNewRequestBinding>inflateInternal(inflater, R.layout.activity_new_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view returned here has no parent until the caller adds it somewhere.
    return ViewDataBinding.<ActivityNewRequestBinding>inflateInternal(inflater, R.layout.activity_new_request, null, false, component);
  }

  public static ActivityNewRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewRequestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_new_request.
    return (ActivityNewRequestBinding)bind(component, view, R.layout.activity_new_request);
  }
}
