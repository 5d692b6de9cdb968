/*
 * Binds one Ride to the ride-detail screen. It copies the rider's name and mobile, the start time,
 * a fare line, the category, a ride-type drawable, an image URL and the two addresses into their
 * views, and also sets fonts. Two dirty bits drive the work: setItem, or a field-0 change from the
 * observed item, sets 0x1, while invalidateAll sets 0x2. executeBindings snapshots and clears the
 * bits, re-reads every item value when either bit is set, and applies fonts only for 0x2. As a
 * result, a new item refreshes the text without resetting the typefaces.
 */
package com.elnetix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetix.driver.R;
import com.elnetix.driver.utility.StringUtility;

public class ActivityRideDetailBindingImpl extends ActivityRideDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is located by id, at slot 12; every other view reaches its slot through its
     * layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 12);
    }
    /**
     * These are views with no public field in the parent. Slot 6 is the parent's img field, which
     * is why there is no mboundView6.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings fills a 13-slot array, indices 0 to 12.
     */
    public ActivityRideDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRideDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for the item, which setItem registers.
        // The four casts follow the parent constructor's order: accept button at 11, decline
        // button at 10, image at 6 and toolbar at 12.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // Clears the layout tags used for slot mapping. The toolbar, found by id, is left alone.
        this.btnAccept.setTag(null);
        this.btnDecline.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules the first pass. Because the item block tests the mask 0x3, that
        // pass also writes the still-empty item values.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in. A pending 0x1 is still covered, because 0x2 & 0x3 is
     * non-zero, so the item values are re-read anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pass is owed; the answer turns false once executeBindings has zeroed the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 6 is routed to setItem. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setItem((com.elnetix.driver.model.Ride) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order of steps matters. updateRegistration moves observation in slot 0 to the new item
     * before the field is replaced. Bit 0x1 is then set under the lock, listeners for property 6
     * are notified, and a pass is scheduled. Passing null stops observing the old item, and the
     * next pass writes the defaults.
     */
    public void setItem(@Nullable com.elnetix.driver.model.Ride Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Slot 0 holds the only registered object. Reports from slot 0 go to onChangeItem; any other
     * slot is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.elnetix.driver.model.Ride) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the item dirty and returns true. A report for any other field id
     * returns false and sets no bit, so the views are not refreshed for it.
     */
    private boolean onChangeItem(com.elnetix.driver.model.Ride Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These defaults are what reach the views when item is null: null strings, a fare of 0 and
        // a start time of 0.
        long dirtyFlags = 0;
        android.graphics.drawable.Drawable itemRideTypeDrawable = null;
        java.lang.String itemPaymentMethodText = null;
        java.lang.String itemFareEstimateString = null;
        java.lang.String itemDestinationAddress = null;
        java.lang.String itemUserMobileText = null;
        java.lang.String itemSourceAddress = null;
        java.lang.String itemCategoryImage = null;
        com.elnetix.driver.model.Ride item = mItem;
        java.lang.String itemUserName = null;
        com.elnetix.driver.model.MyLocation itemSource = null;
        com.elnetix.driver.model.MyLocation itemDestination = null;
        float itemFareEstimate = 0f;
        java.lang.String itemPaymentMethod = null;
        java.lang.String itemCategoryName = null;
        java.lang.String itemUserMobile = null;
        long itemStartOn = 0;
        java.lang.String fareEstimateText = null;

        // Snapshot-and-clear under the lock, so a change that arrives during the pass sets new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Item values are read when either bit is set. With a null item, the defaults above stay
        // in place, but the derived strings below are still built from them.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemUserName = item.getUserName();
                itemCategoryImage = item.categoryImage;
                itemRideTypeDrawable = item.getRideTypeDrawable(getRoot().getContext());
                itemSource = item.getSource();
                itemPaymentMethod = item.paymentMethod;
                itemCategoryName = item.categoryName;
                itemFareEstimate = item.getFareEstimate();
                itemDestination = item.getDestination();
                itemUserMobile = item.getUserMobile();
                itemStartOn = item.getStartOn();
            }
            itemPaymentMethodText = itemPaymentMethod + " | ";
            itemFareEstimateString = StringUtility.getDoubleAsString(itemFareEstimate);
            itemUserMobileText = "" + itemUserMobile;
            // Source and destination are checked separately, because they may be null even when
            // item is not.
            itemSourceAddress = itemSource != null ? itemSource.getAddress() : null;
            itemDestinationAddress = itemDestination != null ? itemDestination.getAddress() : null;
            // "<payment> | <estimate label>: $ <fare>"
            fareEstimateText = itemPaymentMethodText + mboundView4.getResources().getString(R.string.estimate) + ": " + "$ " + itemFareEstimateString;
        }
        // Fonts are reapplied only after invalidateAll. A new item (bit 0x1 alone) skips this
        // block; for example, dirtyFlags 0x1 gives 0x1 & 0x2 = 0.
        if ((dirtyFlags & 0x2L) != 0) {
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.btnAccept, this.btnAccept.getResources().getString(R.string.circular_std_bold));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.btnDecline, this.btnDecline.getResources().getString(R.string.circular_std_bold));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView7, this.mboundView7.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView8, this.mboundView8.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView9, this.mboundView9.getResources().getString(R.string.circular_std_medium));
        }
        // Uses the same mask as the reading block, so every value computed above is written in
        // this same pass. The start time goes to setDate as a raw long together with the pattern
        // dd MMM yyyy hh:mm a.
        if ((dirtyFlags & 0x3L) != 0) {
            com.elnetix.driver.binding.DataBindingAdapter.setSrcUrl(this.img, itemCategoryImage, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemUserMobileText);
            com.elnetix.driver.binding.DataBindingAdapter.setDate(this.mboundView3, itemStartOn, "dd MMM yyyy hh:mm a");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, fareEstimateText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, itemRideTypeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, itemSourceAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemDestinationAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
