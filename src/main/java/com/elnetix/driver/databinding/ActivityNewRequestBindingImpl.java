/*
 * Connects an observable Ride to the new-request layout. setRequest, or setVariable with the
 * request id, stores the ride, moves the change listener to it in slot 0 and sets flag 0x1; a
 * whole-object change notification from the ride sets the same flag through onFieldChange. The
 * constructor's invalidateAll sets only 0x2. executeBindings reads and clears both flags under the
 * lock, recomputes the icon and texts when either flag is set, and applies fonts only on 0x2. So
 * the first pass fills in both fonts and values, and later ride updates skip the fonts.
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
 * Binds an incoming ride request: type icon and label, rider, pickup and drop-off addresses and
 * the fare estimate. Flag 0x1 marks a request change, 0x2 the one-time font pass.
 */
public class ActivityNewRequestBindingImpl extends ActivityNewRequestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag fill slots 9 to 11, after the tagged views
        // in slots 0 to 8.
        sViewsWithIds.put(R.id.circularProgressbar, 9);
        sViewsWithIds.put(R.id.instrucation_text, 10);
        sViewsWithIds.put(R.id.unKnown_request_text, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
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

    public ActivityNewRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 to 11, matching the highest index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNewRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, matching the single registration slot 0 used
        // for the request.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.btnAccept.setTag(null);
        this.btnDecline.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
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
        setRootTag(root);
        // Runs last, so every view field is assigned before a rebind can read it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but the first executeBindings still fills in the values,
                // because the value block tests the mask 0x3.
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
        // Only id 10 is accepted, the same id setRequest passes to notifyPropertyChanged. Any
        // other id leaves the binding unchanged and returns false, and a variable that is not a
        // Ride fails the cast.
        if (10 == variableId) {
            setRequest((com.elnetix.driver.model.Ride) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequest(@Nullable com.elnetix.driver.model.Ride Request) {
        // Attaches a listener to the new ride in slot 0 and drops the one on the previous ride, so
        // changes to an old request no longer mark this binding dirty.
        updateRegistration(0, Request);
        this.mRequest = Request;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its request property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; changes reported for any other slot are
                // ignored.
                return onChangeRequest((com.elnetix.driver.model.Ride) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRequest(com.elnetix.driver.model.Ride Request, int fieldId) {
        // fieldId 0 is the notification for all of the ride's properties at once; a change to a
        // single named property returns false and does not refresh the views.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable requestRideTypeDrawable = null;
        java.lang.String requestRideType = null;
        java.lang.String requestUserName = null;
        com.elnetix.driver.model.MyLocation requestSource = null;
        com.elnetix.driver.model.MyLocation requestDestination = null;
        java.lang.String requestSourceAddress = null;
        java.lang.String requestDestinationAddress = null;
        // These defaults remain when request is null: no icon, null texts and a fare of 0f.
        float requestFareEstimate = 0f;
        java.lang.String requestEstimate = null;
        com.elnetix.driver.model.Ride request = mRequest;

        if ((dirtyFlags & 0x3L) != 0) {
                if (request != null) {
                    // The root view's context is used to resolve the ride type's drawable and
                    // label.
                    requestRideTypeDrawable = request.getRideTypeDrawable(getRoot().getContext());
                    requestRideType = request.getRideType(getRoot().getContext());
                    requestUserName = request.getUserName();
                    requestSource = request.getSource();
                    requestDestination = request.getDestination();
                    requestFareEstimate = request.getFareEstimate();
                }
                // Source and destination are checked separately from request, so a ride with no
                // pickup or drop-off still shows its other fields.
                if (requestSource != null) {
                    requestSourceAddress = requestSource.getAddress();
                }
                if (requestDestination != null) {
                    requestDestinationAddress = requestDestination.getAddress();
                }
                // Built even when request is null, so the fare view always gets a string starting
                // with "$ ", formatted from 0f in that case.
                requestEstimate = "$ " + com.elnetix.driver.utility.StringUtility.getDoubleAsString(requestFareEstimate);
        }
        // Fonts are reapplied only on the 0x2 pass from invalidateAll, not on each request change.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setFont(this.btnAccept, this.btnAccept.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.btnDecline, this.btnDecline.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.mboundView6, this.mboundView6.getResources().getString(R.string.circular_std_medium));
        }
        // Every value is written on each 0x1 or 0x2 pass, including nulls that replace values
        // shown earlier.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, requestRideTypeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, requestRideType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, requestUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, requestSourceAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, requestDestinationAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, requestEstimate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): request
        flag 1 (0x2L): null
    flag mapping end*/
}
