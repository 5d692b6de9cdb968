/*
 * Declares the view fields and bindable variables of the home screen layout, along with the static
 * factories that create its binding. inflate inflates R.layout.activity_home, and bind attaches to
 * a view that is already inflated. Both go through ViewDataBinding, which picks the concrete
 * subclass for the layout and configuration. That subclass's constructor hands its mapped views to
 * the constructor here and implements the three setters. The getters here read the protected
 * fields those setters write.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.elnetix.driver.R;
import com.elnetix.driver.model.BaseFare;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.model.User;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout baseFareLayout;

  @NonNull
  public final TextView baseFareValue;

  @NonNull
  public final TextView cancelRide;

  @NonNull
  public final LinearLayout carDetailLayout;

  @NonNull
  public final TextView carTitle;

  @NonNull
  public final ImageView driverImageView;

  @NonNull
  public final TextView edtDropOffLocation;

  @NonNull
  public final Button finishBtn;

  @NonNull
  public final ImageView imgDropOffRight;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final RelativeLayout layoutOffLine;

  @NonNull
  public final LinearLayout liveFareLayout;

  @NonNull
  public final TextView liveFareTxt;

  @NonNull
  public final LinearLayout lnrDropOff;

  @NonNull
  public final LinearLayout lnrDropOffLocation;

  @NonNull
  public final Button pickupBtn;

  @NonNull
  public final TextView ratePerKmTxt;

  @NonNull
  public final TextView ratePerMinTxt;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView rideDurationTxt;

  @NonNull
  public final TextView rideFare;

  @NonNull
  public final RelativeLayout rlDriverPickupLayout;

  @NonNull
  public final RelativeLayout rlStartStopBtnLayout;

  @NonNull
  public final DrawerLayout sideMenu;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final LinearLayout startStopBtnLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtMovementInfo;

  @NonNull
  public final LinearLayout userDetailLayout;

  @NonNull
  public final TextView userFullname;

  /**
   * Backing field for the user variable; the subclass setter writes it and its binding pass reads
   * it, and getUser returns it unchanged, so it is null until set.
   */
  @Bindable
  protected User mUser;

  /**
   * Backing field for the ride variable, returned by getRide; it stays null until setRide is
   * called.
   */
  @Bindable
  protected Ride mRide;

  /**
   * Backing field for the base-fare variable, returned by getBasefare; it stays null until
   * setBasefare is called.
   */
  @Bindable
  protected BaseFare mBasefare;

  /**
   * Receives views by position, in the alphabetical order of the field names, so a subclass must
   * pass them in exactly this order; inserting or reordering a parameter shifts later views into
   * the wrong fields wherever the types happen to match.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout baseFareLayout, TextView baseFareValue, TextView cancelRide,
      LinearLayout carDetailLayout, TextView carTitle, ImageView driverImageView,
      TextView edtDropOffLocation, Button finishBtn, ImageView imgDropOffRight,
      RelativeLayout layoutBottom, CoordinatorLayout layoutCoordinator,
      RelativeLayout layoutOffLine, LinearLayout liveFareLayout, TextView liveFareTxt,
      LinearLayout lnrDropOff, LinearLayout lnrDropOffLocation, Button pickupBtn,
      TextView ratePerKmTxt, TextView ratePerMinTxt, RatingBar ratingBar, TextView rideDurationTxt,
      TextView rideFare, RelativeLayout rlDriverPickupLayout, RelativeLayout rlStartStopBtnLayout,
      DrawerLayout sideMenu, Button startBtn, LinearLayout startStopBtnLayout, Toolbar toolbar,
      TextView txtMovementInfo, LinearLayout userDetailLayout, TextView userFullname) {
    // The local field count tells ViewDataBinding how many observable objects the subclass tracks,
    // each under a local field id that is passed back to onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseFareLayout = baseFareLayout;
    this.baseFareValue = baseFareValue;
    this.cancelRide = cancelRide;
    this.carDetailLayout = carDetailLayout;
    this.carTitle = carTitle;
    this.driverImageView = driverImageView;
    this.edtDropOffLocation = edtDropOffLocation;
    this.finishBtn = finishBtn;
    this.imgDropOffRight = imgDropOffRight;
    this.layoutBottom = layoutBottom;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutOffLine = layoutOffLine;
    this.liveFareLayout = liveFareLayout;
    this.liveFareTxt = liveFareTxt;
    this.lnrDropOff = lnrDropOff;
    this.lnrDropOffLocation = lnrDropOffLocation;
    this.pickupBtn = pickupBtn;
    this.ratePerKmTxt = ratePerKmTxt;
    this.ratePerMinTxt = ratePerMinTxt;
    this.ratingBar = ratingBar;
    this.rideDurationTxt = rideDurationTxt;
    this.rideFare = rideFare;
    this.rlDriverPickupLayout = rlDriverPickupLayout;
    this.rlStartStopBtnLayout = rlStartStopBtnLayout;
    this.sideMenu = sideMenu;
    this.startBtn = startBtn;
    this.startStopBtnLayout = startStopBtnLayout;
    this.toolbar = toolbar;
    this.txtMovementInfo = txtMovementInfo;
    this.userDetailLayout = userDetailLayout;
    this.userFullname = userFullname;
  }

  /**
   * Abstract so the subclass decides what setting the user does, such as marking views dirty and
   * scheduling a rebind.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setRide(@Nullable Ride ride);

  @Nullable
  public Ride getRide() {
    return mRide;
  }

  public abstract void setBasefare(@Nullable BaseFare basefare);

  @Nullable
  public BaseFare getBasefare() {
    return mBasefare;
  }

  /**
   * Uses the application-wide default component registered with DataBindingUtil, which may be
   * null.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; with a null root it cannot
    // be attached.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Builds the binding for a view that was already inflated from activity_home, instead of
   * inflating a new one.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's lookup by layout id; the cast relies on that id mapping to a
    // subclass of this type.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
