/*
 * Fills one ride history row from a Ride and routes a click on the row to the item click listener.
 * Each setter stores a variable, ORs a dirty bit into mDirtyFlags under the lock and requests a
 * rebind. executeBindings later snapshots and clears the flags, recomputes the row texts from the
 * current item when bit 0x1 or 0x4 is set, and reapplies fonts and the click listener only when
 * 0x4 is set. The item is also registered as observed field 0, so a whole-object change
 * notification marks it dirty in the same way setItem does.
 */
package com.elnetix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elnetix.driver.R;
import com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter;
import com.elnetix.driver.binding.DataBindingAdapter;
import com.elnetix.driver.generated.callback.OnClickListener;
import com.elnetix.driver.model.MyLocation;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.utility.StringUtility;

/**
 * Binds a past Ride to one history row: start date, ride type icon and text, fare charged,
 * payment type and the two addresses; a click on the row goes to the listener with the item.
 * Dirty bits: 0x1 item, 0x2 click listener, 0x4 full invalidation.
 */
public class ItemRideHistoryBindingImpl extends ItemRideHistoryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no ids mapped, mapBindings fills only the views tagged for binding: the root in slot 0
     * and seven children in slots 1 to 7, hence the count of 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemRideHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRideHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout (slot 0) is the clickable card.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.layoutCard.setTag(null);
        // In order, slots 1 to 7 hold the date text, ride type icon, ride type text, fare, payment
        // type, source address and destination address, as executeBindings writes them.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The callback created just above passes id 1 back into _internalCallbackOnClick.
        // invalidateAll must come after it because the first pass sets that callback on the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x5 mask, so a full invalidation also rebinds the item.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id leaves both fields untouched and returns false, telling the caller that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 6: item, 7: itemClickListener
        if (6 == variableId) {
            setItem((Ride) variable);
        }
        else if (7 == variableId) {
            setItemClickListener((RecyclerViewArrayAdapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Ride item) {
        // updateRegistration(0, item) drops the observer on the previous Ride and, if the new one
        // is observable, listens to it as local field 0, which is the slot onFieldChange switches
        // on.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(6) tells anyone observing this binding that item changed; the
        // rebind itself is only scheduled by requestRebind, not run here.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable RecyclerViewArrayAdapter.OnItemClickListener itemClickListener) {
        // The listener is read when a click arrives, so no view depends on bit 0x2.
        this.mItemClickListener = itemClickListener;
        synchronized(this) {
            // For example, after only this setter the flags are 0x2. Both 0x2 & 0x5 and 0x2 & 0x4
            // are 0, so the next pass writes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind; any local field id other than 0
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((Ride) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(Ride item, int fieldId) {
        // Only a whole-object change (field id 0) rebinds the row.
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
        // Snapshotting and zeroing the flags under the lock means a setter that runs during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Ride item = mItem;
        long itemStartOn = 0;
        android.graphics.drawable.Drawable itemRideTypeDrawable = null;
        java.lang.String itemRideType = null;
        java.lang.String itemFareText = null;
        java.lang.String itemPaymentType = null;
        java.lang.String itemSourceAddress = null;
        java.lang.String itemDestinationAddress = null;

        // For example, after setItem alone the flags are 0x1. Then 0x1 & 0x5 is nonzero, so every
        // row value is recomputed, while 0x1 & 0x4 is 0, so fonts and the listener stay as they
        // were.
        if ((dirtyFlags & 0x5L) != 0) {
            float itemFare = 0f;
            MyLocation itemSource = null;
            MyLocation itemDestination = null;
            // With a null item every value keeps its default.
            if (item != null) {
                itemStartOn = item.getStartOn();
                // Both the icon and the ride type text are resolved against the root view's
                // Context, so they follow that Context's resources.
                itemRideTypeDrawable = item.getRideTypeDrawable(getRoot().getContext());
                itemRideType = item.getRideType(getRoot().getContext());
                itemFare = item.fare;
                itemPaymentType = item.getPaymentType();
                itemSource = item.getSource();
                itemDestination = item.getDestination();
            }
            // The fare text is built even when the item is null: itemFare stays 0f, so the view
            // shows "$ " followed by StringUtility's form of 0.
            itemFareText = "$ " + StringUtility.getDoubleAsString(itemFare);
            // A Ride with no source or destination location leaves that address view with null
            // text rather than throwing.
            itemSourceAddress = itemSource != null ? itemSource.getAddress() : null;
            itemDestinationAddress = itemDestination != null ? itemDestination.getAddress() : null;
        }
        // The click listener and fonts depend on no variable, so they are set on a full
        // invalidation only.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutCard.setOnClickListener(mCallback1);
            DataBindingAdapter.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.mboundView6, this.mboundView6.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.mboundView7, this.mboundView7.getResources().getString(R.string.circular_std_book));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item, setDate receives 0 as the timestamp.
            DataBindingAdapter.setDate(this.mboundView1, itemStartOn, "dd MMM yyyy hh:mm a");
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, itemRideTypeDrawable);
            TextViewBindingAdapter.setText(this.mboundView3, itemRideType);
            TextViewBindingAdapter.setText(this.mboundView4, itemFareText);
            TextViewBindingAdapter.setText(this.mboundView5, itemPaymentType);
            TextViewBindingAdapter.setText(this.mboundView6, itemSourceAddress);
            TextViewBindingAdapter.setText(this.mboundView7, itemDestinationAddress);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read when the click happens, so a row that is reused for another Ride
        // reports the item set last. sourceId is not checked because this binding creates only
        // callback 1.
        Ride item = mItem;
        RecyclerViewArrayAdapter.OnItemClickListener itemClickListener = mItemClickListener;
        // A click with no listener does nothing; otherwise the row view and the current item go
        // to the listener.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
