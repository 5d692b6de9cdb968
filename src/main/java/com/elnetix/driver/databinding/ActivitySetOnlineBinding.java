/*
 * Declares the online/offline button, the toolbar, the status text and the prefs variable for the
 * activity_set_online layout, along with the static inflate and bind entry points. inflate creates
 * a new view tree for this layout's id, and bind wraps a tree that already exists. Both return the
 * concrete subclass, which receives the views through the constructor and implements setPrefs.
 * Overloads without a component pass DataBindingUtil's default component on to their deprecated
 * twins.
 */
package com.elnetix.driver.databinding;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;

/**
 * Binding for the go online / offline screen. The prefs variable is read for the stored
 * "is_online" flag, which picks the status text and the button label.
 */
public abstract class ActivitySetOnlineBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOnlineOffline;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtStatus;

  /**
   * Backs getPrefs. It is written by the subclass's setPrefs, so it stays null until prefs are
   * set.
   */
  @Bindable
  protected SharedPreferences mPrefs;

  /**
   * The views come from the subclass already cast, and the fields are final, so they keep the same
   * views for the binding's life.
   */
  protected ActivitySetOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOnlineOffline, Toolbar toolbar, TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOnlineOffline = btnOnlineOffline;
    this.toolbar = toolbar;
    this.txtStatus = txtStatus;
  }

  /**
   * Implemented by the concrete subclass; the one shown stores the prefs and schedules a rebind
   * without registering a listener.
   */
  public abstract void setPrefs(@Nullable SharedPreferences prefs);

  /**
   * Returns the last prefs that were set, or null before any setPrefs call.
   */
  @Nullable
  public SharedPreferences getPrefs() {
    return mPrefs;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view.
   */
  @NonNull
  public static ActivitySetOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal builds for this layout's id, cast to this type.
    return ViewDataBinding.<ActivitySetOnlineBinding>inflateInternal(inflater, R.layout.activity_set_online, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static ActivitySetOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetOnlineBinding>inflateInternal(inflater, R.layout.activity_set_online, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_set_online.
   */
  public static ActivitySetOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetOnlineBinding)bind(component, view, R.layout.activity_set_online);
  }
}
