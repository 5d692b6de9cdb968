/*
 * Typed access to the views of the activity_accepted_request_activity layout, plus a bindable
 * Ride. Callers obtain an instance through inflate or bind, which go through ViewDataBinding and
 * DataBindingUtil to build the concrete subclass for the layout. The subclass constructor hands
 * each looked-up view to this constructor. setRide is left to subclasses, which store the ride in
 * mRide and schedule a rebind.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.ui.widget.SlideView;

public abstract class ActivityAcceptedRequestActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnArrived;
  @NonNull
  public final SlideView btnSliderArrive;
  @NonNull
  public final SlideView btnSliderFinish;
  @NonNull
  public final SlideView btnSliderStart;
  @NonNull
  public final LinearLayout layoutNavigate;
  @NonNull
  public final RelativeLayout relHomeFrag;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView txtAddress;
  @NonNull
  public final TextView txtMovementInfo;
  /**
   * Last ride passed to setRide; getRide returns it and the subclasses read it when they rebind.
   */
  @Bindable
  protected Ride mRide;
  protected ActivityAcceptedRequestActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnArrived, SlideView btnSliderArrive, SlideView btnSliderFinish,
      SlideView btnSliderStart, LinearLayout layoutNavigate, RelativeLayout relHomeFrag,
      Toolbar toolbar, TextView txtAddress, TextView txtMovementInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnArrived = btnArrived;
    this.btnSliderArrive = btnSliderArrive;
    this.btnSliderFinish = btnSliderFinish;
    this.btnSliderStart = btnSliderStart;
    this.layoutNavigate = layoutNavigate;
    this.relHomeFrag = relHomeFrag;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
    this.txtMovementInfo = txtMovementInfo;
  }
  /**
   * In both subclasses shown, a null ride clears the address text on the next binding pass.
   */
  public abstract void setRide(@Nullable Ride ride);
  @Nullable
  public Ride getRide() {
    return mRide;
  }
  @NonNull
  public static ActivityAcceptedRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityAcceptedRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<ActivityAcceptedRequestActivityBinding>inflateInternal(inflater, R.layout.activity_accepted_request_activity, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityAcceptedRequestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityAcceptedRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached to any hierarchy.
    return ViewDataBinding.<ActivityAcceptedRequestActivityBinding>inflateInternal(inflater, R.layout.activity_accepted_request_activity, null, false, component);
  }
  public static ActivityAcceptedRequestActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityAcceptedRequestActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root inflated from this layout; the result is cast to this binding
    // type.
    return (ActivityAcceptedRequestActivityBinding)bind(component, view, R.layout.activity_accepted_request_activity);
  }
}
