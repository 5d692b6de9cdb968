/*
 * Binds one upcoming-ride row from a Ride into seven tagged views and forwards accept-button taps
 * to an item click listener. setItem, setItemClickListener and setVariable store values, set bits
 * in mDirtyFlags and request a rebind. executeBindings consumes those bits under a lock and
 * updates only the views they cover. Because the ride is observed as local field 0, a change it
 * reports schedules a rebind of the ride views. Unlike the existing ride-row comment elsewhere,
 * setItem here leaves btnAccept's enabled state as it is.
 */
package com.elnetix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetix.driver.R;

/**
 * Acts as the Listener for its single click wrapper, so button taps arrive in
 * _internalCallbackOnClick.
 */
public class ItemUpcomingRideBindingSw600dpImpl extends ItemUpcomingRideBinding implements com.elnetix.driver.generated.callback.OnClickListener.Listener {

    /**
     * Null here means no included layouts and no id-only views, so the bindings array holds only
     * tagged views.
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
     * Click wrapper with callback id 1, built once and attached to btnAccept during the first full
     * bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemUpcomingRideBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 entries, indices 0 through 8, each read once by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemUpcomingRideBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the ride, held in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[4]
            );
        // Drops the binding tags now that the views are kept in fields.
        this.btnAccept.setTag(null);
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
        setRootTag(root);
        // listeners
        mCallback32 = new com.elnetix.driver.generated.callback.OnClickListener(this, 1);
        // Sets the full-bind bit so the first pass wires the click wrapper and fonts and binds any
        // ride already present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with only 0x4, which the 0x5 checks in executeBindings
                // still match.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit, even 0x2, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 6 and 7 map to item and click listener. Other ids return false.
        if (6 == variableId) {
            setItem((com.elnetix.driver.model.Ride) variable);
        }
        else if (7 == variableId) {
            setItemClickListener((com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.elnetix.driver.model.Ride Item) {
        // Re-targets observation in slot 0 to the new ride, so only the current ride's changes
        // reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 makes the next pass re-read every ride field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener ItemClickListener) {
        // Stored only. The click callback reads this field when a tap happens, so no view needs
        // refreshing.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the ride, is registered, so other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.elnetix.driver.model.Ride) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.elnetix.driver.model.Ride Item, int fieldId) {
        // Field id 0 dirties the whole ride. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so bits set by a concurrent setter
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnetix.driver.model.Ride item = mItem;
        java.lang.String itemCategoryImage = null;
        java.lang.String itemPaymentMethod = null;
        com.elnetix.driver.model.MyLocation itemSource = null;
        java.lang.String itemFareEstimateString = null;
        com.elnetix.driver.model.MyLocation itemDestination = null;
        java.lang.String itemCategoryName = null;
        float itemFareEstimate = 0f;
        java.lang.String itemPaymentMethodText = null;
        com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener itemClickListener = mItemClickListener;
        long itemStartOn = 0;
        java.lang.String itemSourceAddress = null;
        android.graphics.drawable.Drawable itemRideTypeDrawable = null;
        java.lang.String itemDestinationAddress = null;

        // 0x5 means the ride changed or a full bind is running. The fare text joins payment text,
        // " | ", the estimate resource, ": ", "$ " and the fare string. With Cash, a resource
        // reading Estimate and a fare string of 8.00, that gives "Cash | Estimate: $ 8.00".
        if ((dirtyFlags & 0x5L) != 0) {



                // A null ride leaves every value at its default: null texts and image URL, start
                // time 0 and fare 0f. The payment text still becomes "null | " through string
                // concatenation.
                if (item != null) {
                    // read item.categoryImage
                    itemCategoryImage = item.categoryImage;
                    // read item.getRideTypeDrawable(getRoot().getContext())
                    itemRideTypeDrawable = item.getRideTypeDrawable(getRoot().getContext());
                    // read item.getSource()
                    itemSource = item.getSource();
                    // read item.paymentMethod
                    itemPaymentMethod = item.paymentMethod;
                    // read item.categoryName
                    itemCategoryName = item.categoryName;
                    // read item.fareEstimate
                    itemFareEstimate = item.getFareEstimate();
                    // read item.getDestination()
                    itemDestination = item.getDestination();
                    // read item.getStartOn()
                    itemStartOn = item.getStartOn();
                }


                // read (item.paymentMethod) + (" | ")
                itemPaymentMethodText = (itemPaymentMethod) + (" | ");
                // read com.elnetix.driver.utility.StringUtility.getDoubleAsString(item.fareEstimate)
                itemFareEstimateString = com.elnetix.driver.utility.StringUtility.getDoubleAsString(itemFareEstimate);
                // read item.getSource().getAddress()
                itemSourceAddress = itemSource != null ? itemSource.getAddress() : null;
                // read item.getDestination().getAddress()
                itemDestinationAddress = itemDestination != null ? itemDestination.getAddress() : null;


                // read ((((itemPaymentMethodText) + (mboundView2.getResources().getString(R.string.estimate))) + (": ")) + ("$ ")) + (itemFareEstimateString)
                itemFareEstimateString = ((((itemPaymentMethodText) + (mboundView2.getResources().getString(R.string.estimate))) + (": ")) + ("$ ")) + (itemFareEstimateString);
        }
        // Runs only on a full bind: the click wrapper and fonts are independent of the ride, so
        // they are not reapplied per ride.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnAccept.setOnClickListener(mCallback32);
            // Bold font for the button and medium for each text view, named by string resources.
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.btnAccept, btnAccept.getResources().getString(R.string.circular_std_bold));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView1, mboundView1.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView2, mboundView2.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView5, mboundView5.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView6, mboundView6.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView7, mboundView7.getResources().getString(R.string.circular_std_medium));
        }
        // Same mask as the computation, so the updated views receive freshly computed values. A
        // listener-only pass leaves them untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            com.elnetix.driver.binding.DataBindingAdapter.setSrcUrl(this.img, itemCategoryImage, false);
            // Pattern of day, short month, year, then 12-hour time with an AM/PM marker.
            com.elnetix.driver.binding.DataBindingAdapter.setDate(this.mboundView1, itemStartOn, "dd MMM yyyy hh:mm a");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemFareEstimateString);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, itemRideTypeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemCategoryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemSourceAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemDestinationAddress);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // item
        com.elnetix.driver.model.Ride item = mItem;
        // itemClickListener
        com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener itemClickListener = mItemClickListener;



        // Reads the current ride and listener at tap time. A null listener makes the tap a no-op,
        // and sourceId is not checked because there is one callback.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
            itemClickListener.onItemClick(callbackArg_0, item);
        }
    }
}
