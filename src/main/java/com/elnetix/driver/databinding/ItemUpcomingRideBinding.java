/*
 * Defines the abstract binding type for the item_upcoming_ride layout: it holds the button and
 * image view taken from that layout together with the bindable ride and item click listener, and
 * offers static inflate and bind factories. Each factory ends in ViewDataBinding.inflateInternal
 * or the tag-based bind lookup for that layout, using DataBindingUtil's default component when
 * none is passed; subclasses supply setItem and setItemClickListener.
 */
package com.elnetix.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUpcomingRideBinding extends ViewDataBinding {
    /**
     * Both views are handed in by the subclass constructor and stay fixed for the binding's life.
     */
    @NonNull
    public final android.widget.Button btnAccept;
    @NonNull
    public final android.widget.ImageView img;
    /**
     * Written by the subclass setters; the getters below return the last value set, or null before
     * any set.
     */
    @Bindable
    protected com.elnetix.driver.model.Ride mItem;
    @Bindable
    protected com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener mItemClickListener;
    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register.
     */
    protected ItemUpcomingRideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnAccept
        , android.widget.ImageView img
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.img = img;
    }
    public abstract void setItem(@Nullable com.elnetix.driver.model.Ride Item);
    @Nullable
    public com.elnetix.driver.model.Ride getItem() {
        return mItem;
    }
    public abstract void setItemClickListener(@Nullable com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener ItemClickListener);
    @Nullable
    public com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }
    /**
     * Delegates to the four-argument form with the default component; attachToRoot has the usual
     * LayoutInflater meaning.
     */
    @NonNull
    public static ItemUpcomingRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil instead.
     */
    @Deprecated
    @NonNull
    public static ItemUpcomingRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Callers only see this abstract type; the concrete subclass returned is chosen for this
        // layout resource.
        return ViewDataBinding.<ItemUpcomingRideBinding>inflateInternal(inflater, com.elnetix.driver.R.layout.item_upcoming_ride, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUpcomingRideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil instead.
     */
    @Deprecated
    @NonNull
    public static ItemUpcomingRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached.
        return ViewDataBinding.<ItemUpcomingRideBinding>inflateInternal(inflater, com.elnetix.driver.R.layout.item_upcoming_ride, null, false, component);
    }
    @NonNull
    public static ItemUpcomingRideBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     * @Deprecated Use DataBindingUtil instead.
     */
    @Deprecated
    public static ItemUpcomingRideBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view inflated from item_upcoming_ride and casts it to this
        // type.
        return (ItemUpcomingRideBinding)bind(component, view, com.elnetix.driver.R.layout.item_upcoming_ride);
    }
}
