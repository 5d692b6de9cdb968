/*
 * Binds a Ride to the accepted-request screen. The constructor maps views into fields and calls
 * invalidateAll. executeBindings then writes the ride's source address into txtAddress and, on a
 * full invalidate, applies fonts to three views. setRide and change reports from the observed ride
 * set bit 0x1 of mDirtyFlags; invalidateAll sets bit 0x2. Flags are read and written only under
 * the instance lock.
 */
package com.elnetix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;

public class ActivityAcceptedRequestActivityBindingImpl extends ActivityAcceptedRequestActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views reached only by id take slots 4 to 10 of the bindings array; slots 0 to 3 hold the
        // root and the three views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.rel_home_frag, 5);
        sViewsWithIds.put(R.id.txt_movement_info, 6);
        sViewsWithIds.put(R.id.btn_slider_arrive, 7);
        sViewsWithIds.put(R.id.btn_slider_start, 8);
        sViewsWithIds.put(R.id.btn_slider_finish, 9);
        sViewsWithIds.put(R.id.layout_navigate, 10);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityAcceptedRequestActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index 0 to 10 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAcceptedRequestActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setRide uses for the ride.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (com.elnetix.driver.ui.widget.SlideView) bindings[7]
            , (com.elnetix.driver.ui.widget.SlideView) bindings[9]
            , (com.elnetix.driver.ui.widget.SlideView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.btnArrived.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtAddress.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which sets both fonts and the address.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x2 is set; it falls inside mask 0x3 as
                // well, so both blocks in executeBindings run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id this class uses for ride, matching notifyPropertyChanged in setRide; any
        // other id is ignored and returns false.
        if (11 == variableId) {
            setRide((com.elnetix.driver.model.Ride) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRide(@Nullable com.elnetix.driver.model.Ride Ride) {
        // Moves observation to the new ride under local field 0, so its change reports come back
        // through onFieldChange.
        updateRegistration(0, Ride);
        this.mRide = Ride;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // The rebind is scheduled, not run during this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRide((com.elnetix.driver.model.Ride) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRide(com.elnetix.driver.model.Ride Ride, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the ride dirty; any other id returns false and triggers no
            // rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change made during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rideSourceAddress = null;
        com.elnetix.driver.model.Ride ride = mRide;
        com.elnetix.driver.model.MyLocation rideSource = null;

        // Example: after setRide the flags are 0x1; 0x1 & 0x3 is nonzero, so the address is read,
        // while 0x1 & 0x2 is zero, so the fonts are skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null ride or a null source leaves the address null, which clears txtAddress.
                if (ride != null) {
                    // read ride.source
                    rideSource = ride.getSource();
                }
                if (rideSource != null) {
                    // read ride.source.address
                    rideSourceAddress = rideSource.getAddress();
                }
        }
        // Fonts are set only on a full invalidate, such as the one the constructor makes.
        if ((dirtyFlags & 0x2L) != 0) {

                com.elnetix.driver.binding.DataBindingAdapter.setFont(this.btnArrived, this.btnArrived.getResources().getString(R.string.circular_std_bold));
                com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.circular_std_bold));
                com.elnetix.driver.binding.DataBindingAdapter.setFont(this.txtAddress, this.txtAddress.getResources().getString(R.string.circular_std_book));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAddress, rideSourceAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ride
        flag 1 (0x2L): null
    flag mapping end*/
}
