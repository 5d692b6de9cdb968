/*
 * Fills the ride info texts from the Ride and applies their fonts. setRide registers the ride in
 * observable slot 0, stores it, sets dirty bit 0x1 and requests a rebind. A change notification
 * for the whole object sets the same bit through onFieldChange. executeBindings takes and clears
 * the flags under the lock, then reads the ride once. Bits in the 0x3 mask recompute and set all
 * seven texts, while bit 0x2 alone also reapplies the fonts. For example, a later setRide leaves
 * the flags at 0x1, so the texts refresh but the fonts are not set again.
 */
package com.elnetix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elnetix.driver.R;
import com.elnetix.driver.binding.DataBindingAdapter;
import com.elnetix.driver.model.MyLocation;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.utility.StringUtility;

/**
 * Binds the ride onto the ride info screen: rider name and mobile, pickup and drop-off addresses,
 * the payment method with the fare estimate, the category and the rider's instructions. Flag 0x1
 * tracks the ride and flag 0x2 a full invalidation.
 */
public class ActivityRideInfoBindingImpl extends ActivityRideInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar needs an id lookup. Slots 1 to 8 are filled by mapBindings from the views
     * tagged for binding, and slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
    }
    // views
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
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityRideInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 gives array slots 0 to 9, and the highest slot is the toolbar's, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRideInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: the Ride, in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Each bound view's tag is cleared once its binding is taken, so the tags used to map the
        // tree do not linger on the views.
        this.btnCancel.setTag(null);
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Tags the root so that a later bind call on it can find this binding.
        setRootTag(root);
        // Leaves flag 0x2 set, so the first executeBindings applies both the fonts and the texts,
        // even while the ride is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so a full invalidation also rebinds the ride.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction, because the field starts at all ones, until executeBindings clears
     * it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the ride's return false, so a caller can tell that this layout has no
        // such variable.
        boolean variableSet = true;
        // 11: ride
        if (11 == variableId) {
            setRide((Ride) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRide(@Nullable Ride ride) {
        // Moves the slot-0 listener from the previous ride to this one. After this, only the new
        // ride's change notifications reach onFieldChange, and null just drops the listener.
        updateRegistration(0, ride);
        this.mRide = ride;
        synchronized(this) {
            // The bit is set under the lock because executeBindings reads and clears the flags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its ride property changed, before the views
        // themselves refresh.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only slot registered, so any other slot is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRide((Ride) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRide(Ride ride, int fieldId) {
        // Only a whole-object change (field id 0) rebinds the ride.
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
        // The flags are copied and zeroed in one locked step. A setRide that arrives during the
        // bind then sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The ride is read once, so every text in this pass comes from the same object.
        Ride ride = mRide;
        java.lang.String rideUserName = null;
        java.lang.String rideUserMobile = null;
        java.lang.String rideSourceAddress = null;
        java.lang.String rideDestinationAddress = null;
        java.lang.String rideFareText = null;
        java.lang.String rideCategoryName = null;
        java.lang.String rideInstructions = null;

        // If the ride is null, every text except the fare line stays null and the views are
        // cleared. The fare line is still built, with a fare of 0.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String ridePaymentMethod = null;
            float rideFareEstimate = 0f;
            MyLocation rideSource = null;
            MyLocation rideDestination = null;
            if (ride != null) {
                rideUserName = ride.getUserName();
                rideUserMobile = ride.getUserMobile();
                rideSource = ride.getSource();
                rideDestination = ride.getDestination();
                ridePaymentMethod = ride.paymentMethod;
                rideFareEstimate = ride.getFareEstimate();
                rideCategoryName = ride.categoryName;
                rideInstructions = ride.getInstructions();
            }
            // A null pickup or drop-off location gives a null address instead of throwing.
            rideSourceAddress = rideSource != null ? rideSource.getAddress() : null;
            rideDestinationAddress = rideDestination != null ? rideDestination.getAddress() : null;
            // "<payment> | <estimate label>: $ <fare>", as the upcoming ride rows show it.
            rideFareText = ridePaymentMethod + " | " + mboundView5.getResources().getString(R.string.estimate) + ": " + "$ " + StringUtility.getDoubleAsString(rideFareEstimate);
        }
        // Fonts depend on no variable, so they are applied only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setFont(this.btnCancel, this.btnCancel.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView6, this.mboundView6.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView7, this.mboundView7.getResources().getString(R.string.circular_std_book));
        }
        // Uses the same mask as the computation above, so only values computed in this pass are
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, rideUserName);
            TextViewBindingAdapter.setText(this.mboundView2, rideUserMobile);
            TextViewBindingAdapter.setText(this.mboundView3, rideSourceAddress);
            TextViewBindingAdapter.setText(this.mboundView4, rideDestinationAddress);
            TextViewBindingAdapter.setText(this.mboundView5, rideFareText);
            TextViewBindingAdapter.setText(this.mboundView6, rideCategoryName);
            TextViewBindingAdapter.setText(this.mboundView7, rideInstructions);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ride
        flag 1 (0x2L): null
    flag mapping end*/
}
