/*
 * Connects a Ride to the edit-ride form. The ride's source address goes to txtRideAddress, and its
 * fare, prefixed with "$ ", goes to txtRideFare, while every labelled view gets a font. Both
 * setRide and the ride's own change notifications end in requestRebind, which schedules
 * executeBindings. That pass recomputes the two texts on either flag and reapplies fonts only on
 * invalidation. The amount, reason and payment fields receive fonts here but never values.
 */
package com.elnetix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;
import com.elnetix.driver.binding.DataBindingAdapter;

/**
 * Binds the edit-ride form to a Ride: the pickup address and the fare come from the ride, the
 * form fields are left to the screen. Flag 0x1 marks a ride change, 0x2 the one-time font pass.
 */
public class ActivityEditRideBindingImpl extends ActivityEditRideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar and the payment spinner have ids but no binding tags, so they are found by id
     * into slots 13 and 14, after the tagged views in slots 0 to 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.sp_payment_option, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * A tagged TextView with no public field; its only binding is a medium font.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityEditRideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indexes 0 to 14, all of which are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityEditRideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves one observed slot, slot 0, which setRide uses for the ride.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.Spinner) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnPrint.setTag(null);
        this.edtActualFare.setTag(null);
        this.edtAmountCollected.setTag(null);
        this.edtReason.setTag(null);
        this.edtReturnedAmount.setTag(null);
        this.inputLayoutActualFare.setTag(null);
        this.inputLayoutAmountCollected.setTag(null);
        this.inputLayoutReason.setTag(null);
        this.inputLayoutReturnedAmount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.txtRideAddress.setTag(null);
        this.txtRideFare.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, but executeBindings tests 0x3 for the ride texts, so a full
                // invalidation refreshes the texts as well as the fonts.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 11 is the same id that setRide announces through notifyPropertyChanged. Any other id
        // returns false, telling the caller that the variable is not part of this layout.
        if (11 == variableId) {
            // The cast throws a ClassCastException if the object passed for this id is not a Ride.
            setRide((com.elnetix.driver.model.Ride) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRide(@Nullable com.elnetix.driver.model.Ride Ride) {
        // Moves the slot 0 listener from the previous ride to this one, so later changes on the
        // old ride no longer mark this binding dirty; null leaves the slot empty.
        updateRegistration(0, Ride);
        this.mRide = Ride;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding's ride property before the pass is scheduled.
        notifyPropertyChanged(11);
        // Only schedules the pass, so several setRide calls made before it runs cost one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; returning true tells the library that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRide((com.elnetix.driver.model.Ride) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRide(com.elnetix.driver.model.Ride Ride, int fieldId) {
        // Only fieldId 0, the library's all-properties notification, marks the ride dirty. A
        // change to any single named property returns false and leaves the texts as they were.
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
            // Taking the flags and clearing them under one lock keeps any setRide or invalidateAll
            // that arrives mid-pass for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults survive when the ride or its source is null. In that case a null address
        // clears the text view.
        java.lang.String rideSourceAddress = null;
        java.lang.String rideFare = null;
        com.elnetix.driver.model.MyLocation rideSource = null;
        com.elnetix.driver.model.Ride ride = mRide;
        float rideFareValue = 0f;

        // 0x3 matches a new ride (0x1) or a full invalidation (0x2). For example, just after
        // construction the flags are 0x2, so with no ride set the address is null and the fare
        // text is "$ " followed by getDoubleAsString(0f).
        if ((dirtyFlags & 0x3L) != 0) {
                if (ride != null) {
                    rideSource = ride.getSource();
                    rideFareValue = ride.fare;
                }
                // Checked separately because a ride may have no source; the address then stays
                // null.
                if (rideSource != null) {
                    rideSourceAddress = rideSource.getAddress();
                }
                // Built even when ride is null, and string concatenation never yields null, so
                // txtRideFare always receives text.
                rideFare = "$ " + com.elnetix.driver.utility.StringUtility.getDoubleAsString(rideFareValue);
        }
        // Fonts depend only on the views, so they run on invalidation alone and not on each ride
        // change.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setFont(this.btnPrint, this.btnPrint.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.edtActualFare, this.edtActualFare.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtAmountCollected, this.edtAmountCollected.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtReason, this.edtReason.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtReturnedAmount, this.edtReturnedAmount.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutActualFare, this.inputLayoutActualFare.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutAmountCollected, this.inputLayoutAmountCollected.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutReason, this.inputLayoutReason.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutReturnedAmount, this.inputLayoutReturnedAmount.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.mboundView9, this.mboundView9.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.txtRideAddress, this.txtRideAddress.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.txtRideFare, this.txtRideFare.getResources().getString(R.string.circular_std_medium));
        }
        // Runs after the font pass in the same frame, under the same 0x3 test used when the values
        // were computed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRideAddress, rideSourceAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtRideFare, rideFare);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ride
        flag 1 (0x2L): null
    flag mapping end*/
}
