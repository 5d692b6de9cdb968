/*
 * Binds a Ride to the same accepted-request layout contract. The constructor maps views, then
 * calls invalidateAll to schedule the first pass. setRide and the ride's own change reports set
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies the ride's source address
 * into txtAddress whenever either bit is set, and applies fonts only for bit 0x2. All access to
 * mDirtyFlags goes through synchronized blocks on this instance.
 */
package com.elnetix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;

public class ActivityAcceptedRequestActivityBindingSw600dpImpl extends ActivityAcceptedRequestActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 10 are for views looked up by id alone; slots 0 to 3 are the root and the
        // three views whose lookup tags are cleared below.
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

    public ActivityAcceptedRequestActivityBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 11 entries, indexes 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAcceptedRequestActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field means a single observer slot, index 0, which holds the ride.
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
        // Triggers the initial pass that sets both the fonts and the address text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value, leaving only bit 0x2; because 0x2 is also within
                // 0x3, the next pass runs every block.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean work is queued for the next binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11, the ride id also passed to notifyPropertyChanged, is accepted; any other
        // returns false with nothing stored.
        if (11 == variableId) {
            setRide((com.elnetix.driver.model.Ride) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRide(@Nullable com.elnetix.driver.model.Ride Ride) {
        // Registers the new ride in observer slot 0 so its property changes arrive through
        // onFieldChange.
        updateRegistration(0, Ride);
        this.mRide = Ride;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // Only queues a rebind; views change on the later pass.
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
            // A change reported with field id 0 sets bit 0x1; other field ids return false and
            // cause no rebind.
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
            // Snapshot and clear happen together under the lock, so an update that arrives
            // mid-pass sets bits that are seen next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rideSourceAddress = null;
        com.elnetix.driver.model.Ride ride = mRide;
        com.elnetix.driver.model.MyLocation rideSource = null;

        // Example: after invalidateAll the flags are 0x2; 0x2 & 0x3 is nonzero, so the address is
        // recomputed here, and 0x2 & 0x2 also applies fonts.
        if ((dirtyFlags & 0x3L) != 0) {



                // If either the ride or its source is null, rideSourceAddress stays null and
                // txtAddress is cleared.
                if (ride != null) {
                    // read ride.source
                    rideSource = ride.getSource();
                }
                if (rideSource != null) {
                    // read ride.source.address
                    rideSourceAddress = rideSource.getAddress();
                }
        }
        // Skipped after setRide alone, since bit 0x1 does not match mask 0x2.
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
