/*
 * Declares the typed binding for a language list row: it exposes the checkbox image and the card
 * layout, and holds the bound Language and click listener that a subclass fills. The static
 * inflate and bind methods route through ViewDataBinding with the list_item_language layout, so
 * callers get this type back instead of a raw binding.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;
import com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter;
import com.elnetix.driver.model.Language;

public abstract class ListItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCheckbox;

  @NonNull
  public final LinearLayout layoutCard;

  /**
   * Both fields are written only by the subclass setters; the getters here just return them.
   */
  @Bindable
  protected Language mItem;

  @Bindable
  protected RecyclerViewArrayAdapter.OnItemClickListener mItemClickListener;

  /**
   * _localFieldCount is passed on to the base class, which keeps that many observable slots.
   */
  protected ListItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCheckbox, LinearLayout layoutCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheckbox = imgCheckbox;
    this.layoutCard = layoutCard;
  }

  public abstract void setItem(@Nullable Language Item);

  @Nullable
  public Language getItem() {
    return mItem;
  }

  public abstract void setItemClickListener(
      @Nullable RecyclerViewArrayAdapter.OnItemClickListener ItemClickListener);

  @Nullable
  public RecyclerViewArrayAdapter.OnItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_language into root; attachToRoot decides whether it is also added as a
    // child.
    return ViewDataBinding.<ListItemLanguageBinding>inflateInternal(inflater, R.layout.list_item_language, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated unattached and without parent layout
    // params.
    return ViewDataBinding.<ListItemLanguageBinding>inflateInternal(inflater, R.layout.list_item_language, null, false, component);
  }

  public static ListItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of list_item_language; the cast then yields this type.
    return (ListItemLanguageBinding)bind(component, view, R.layout.list_item_language);
  }
}
