/*
 * Binds one ride to a list row: it fills the row's text views, images and fonts from a Ride and
 * forwards clicks on the action button to an item click listener. The setters store the ride or
 * the listener, mark a dirty bit and schedule a rebind, and executeBindings later takes and clears
 * those bits and rewrites only the views they cover. Bit 0x1 stands for the ride or any of its
 * observed properties, 0x2 for the listener, and 0x4 for a full invalidation that also reapplies
 * fonts and the button's click listener. The listener is read only when the button is clicked, so
 * changing it refreshes no view.
 */
package com.elnetix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetix.driver.R;

public class ItemUpcomingAcceptedRideBindingImpl extends ItemUpcomingAcceptedRideBinding implements com.elnetix.driver.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null: the layout has no included layouts and no id-only views, so mapBindings
     * finds every view through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * The one click wrapper for the action button; it routes clicks back into
     * _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemUpcomingAcceptedRideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's tagged views into an array of 9 slots; indexes 4 and 8
        // go to the superclass as img and btnAction and the rest fill the mboundView fields, which
        // is why there is no mboundView4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemUpcomingAcceptedRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the ride registered in setItem.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[4]
            );
        // Clearing the tags removes the markers mapBindings used to locate each view once the view
        // is held in a field.
        this.btnAction.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback14 = new com.elnetix.driver.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts with every bit set, but this call replaces it with 0x4 and schedules
        // the first pass that applies fonts, the click listener and the ride's values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 instead of OR-ing it in; because the ride block in executeBindings
                // tests mask 0x5, this single bit also refreshes every ride-driven view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by a change while a pass was
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: item
        if (6 == variableId) {
            // Id 6 is the item variable; a value of another type fails the cast with a
            // ClassCastException.
            setItem((com.elnetix.driver.model.Ride) variable);
        }
        // 7: itemClickListener
        else if (7 == variableId) {
            setItemClickListener((com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.elnetix.driver.model.Ride Item) {
        // Registers the new ride in slot 0 so its change notifications reach onFieldChange,
        // replacing the registration of any earlier ride.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 selects the ride block in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener ItemClickListener) {
        // Only stored and flagged; no view is written from the listener, and the click callback
        // reads this field afresh on each click.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable, so any other slot id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.elnetix.driver.model.Ride) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.elnetix.driver.model.Ride Item, int fieldId) {
        // 0: any property of the item changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes ViewDataBinding schedule a rebind for the bit just set.
            return true;
        }
        // A notification for a single property id returns false and leaves the row unchanged; only
        // the all-properties notification marks the ride dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnetix.driver.model.Ride item = mItem;
        com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener itemClickListener = mItemClickListener;
        java.lang.String itemFareEstimateString = null;
        java.lang.String itemPaymentMethodText = null;
        java.lang.String itemSourceGetAddress = null;
        android.graphics.drawable.Drawable itemGetRideTypeDrawable = null;
        java.lang.String itemCategoryName = null;
        long itemGetStartOn = 0L;
        java.lang.String itemCategoryImage = null;
        java.lang.String itemPaymentMethod = null;
        com.elnetix.driver.model.MyLocation itemDestination = null;
        float itemFareEstimate = 0;
        com.elnetix.driver.model.MyLocation itemSource = null;
        java.lang.String itemDestinationGetAddress = null;

        // Mask 0x5 covers a ride change (0x1) and a full invalidation (0x4); with a null ride
        // every local keeps its default, so the addresses, category, image and drawable are set to
        // null and the start time passed on is 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // The drawable is built against the root view's Context; the second text view's
                // label is then assembled as payment method, " | ", the estimate string resource,
                // ": ", "$ " and the fare as formatted by StringUtility.getDoubleAsString.
                if (item != null) {
                    // read item.categoryImage
                    itemCategoryImage = item.categoryImage;
                    // read item.paymentMethod
                    itemPaymentMethod = item.paymentMethod;
                    // read item.source
                    itemSource = item.getSource();
                    // read item.getRideTypeDrawable(context)
                    itemGetRideTypeDrawable = item.getRideTypeDrawable(getRoot().getContext());
                    // read item.startOn
                    itemGetStartOn = item.getStartOn();
                    // read item.categoryName
                    itemCategoryName = item.categoryName;
                    // read item.fareEstimate
                    itemFareEstimate = item.getFareEstimate();
                    // read item.destination
                    itemDestination = item.getDestination();
                }


                // read item.paymentMethod + " | "
                itemPaymentMethodText = ((itemPaymentMethod) + (" | "));
                // read StringUtility.getDoubleAsString(item.fareEstimate)
                itemFareEstimateString = com.elnetix.driver.utility.StringUtility.getDoubleAsString(itemFareEstimate);
                // read item.source != null ? item.source.address : null
                itemSourceGetAddress = (itemSource != null) ? itemSource.getAddress() : null;
                // read item.destination != null ? item.destination.address : null
                itemDestinationGetAddress = (itemDestination != null) ? itemDestination.getAddress() : null;
                // append @string/estimate
                itemPaymentMethodText = ((itemPaymentMethodText) + (mboundView2.getResources().getString(R.string.estimate)));
                // append ": "
                itemPaymentMethodText = ((itemPaymentMethodText) + (": "));
                // append "$ "
                itemPaymentMethodText = ((itemPaymentMethodText) + ("$ "));
                // append the fare estimate
                itemPaymentMethodText = ((itemPaymentMethodText) + (itemFareEstimateString));
        }
        // Bit 0x4 is set only by invalidateAll, so fonts and the button listener are applied on
        // the first pass and after full invalidations, not on ride changes.
        if ((0x4L & dirtyFlags) != 0) {

            // One listener serves the button for the life of this binding, since it looks up the
            // current ride and listener at click time.
            this.btnAction.setOnClickListener(mCallback14);
            // The button gets the bold font name resource; the five text views get the medium one.
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.btnAction, this.btnAction.getResources().getString(R.string.circular_std_bold));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView6, this.mboundView6.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView7, this.mboundView7.getResources().getString(R.string.circular_std_medium));
        }
        // Uses the same mask as the read block, so views are written only with values that were
        // just recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            com.elnetix.driver.binding.DataBindingAdapter.setSrcUrl(this.img, itemCategoryImage, false);
            // The pattern gives day, abbreviated month, four-digit year and a 12-hour time with an
            // AM/PM marker.
            com.elnetix.driver.binding.DataBindingAdapter.setDate(this.mboundView1, itemGetStartOn, "dd MMM yyyy hh:mm a");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPaymentMethodText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, itemGetRideTypeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemSourceGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemDestinationGetAddress);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.elnetix.driver.model.Ride item = mItem;
        // itemClickListener
        com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // Both fields were copied to locals first so a listener cleared on another thread between
        // the null check and the call cannot cause a NullPointerException; sourceId is not checked
        // because the constructor creates only callback id 1.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            // Passes the clicked view and the current ride, which may be null, to the listener.
            itemClickListener.onItemClick(callbackArg_0, item);
        }
    }
}
