/*
 * Connects the views of this home layout to a User model and applies fonts, tracking pending work
 * as bits in mDirtyFlags. The public constructor has mapBindings walk the view tree into a 36-slot
 * array. The private constructor hands those slots to the ActivityHomeBinding constructor and ends
 * with invalidateAll, which schedules the first pass. Setters and onFieldChange raise bits and
 * request a rebind; executeBindings later takes and clears the bits and does only the work they
 * select. Bit 0x8 means a full refresh, 0x2 a new user, and 0x1 a whole-object change of the
 * observed ride.
 */
package com.elnetix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;

public class ActivityHomeBindingSw600dpImpl extends ActivityHomeBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 21 to 35 of the bindings
        // array. Slots 0 to 20 come from the views the layout marks for binding, with slot 0 being
        // the root DrawerLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_coordinator, 21);
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.live_fare_layout, 23);
        sViewsWithIds.put(R.id.txt_movement_info, 24);
        sViewsWithIds.put(R.id.layout_off_line, 25);
        sViewsWithIds.put(R.id.lnr_drop_off, 26);
        sViewsWithIds.put(R.id.lnr_drop_off_location, 27);
        sViewsWithIds.put(R.id.img_drop_off_right, 28);
        sViewsWithIds.put(R.id.layout_bottom, 29);
        sViewsWithIds.put(R.id.rl_driver_pickup_layout, 30);
        sViewsWithIds.put(R.id.user_detail_layout, 31);
        sViewsWithIds.put(R.id.car_detail_layout, 32);
        sViewsWithIds.put(R.id.rl_start_stop_btn_layout, 33);
        sViewsWithIds.put(R.id.base_fare_layout, 34);
        sViewsWithIds.put(R.id.start_stop_btn_layout, 35);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Like mboundView1 above, these TextViews are held only in this class, not in
     * ActivityHomeBinding. Each name ends in the slot it is read from, so mboundView14 comes from
     * bindings[14].
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * The array size of 36 is one past 35, the highest slot that sViewsWithIds assigns, so every
     * slot index used by the private constructor exists.
     */
    public ActivityHomeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Kept private so every instance is built from an array that mapBindings has already filled.
     */
    private ActivityHomeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, which onFieldChange handles as
        // localFieldId 0. Each cast must match the type and position that the ActivityHomeBinding
        // constructor expects. A wrong slot index shows up as a ClassCastException here, or as the
        // wrong view being updated later.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RatingBar) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.Button) bindings[19]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the marker tags that mapBindings used to locate each bound view, now that the
        // fields hold direct references.
        this.baseFareValue.setTag(null);
        this.cancelRide.setTag(null);
        this.carTitle.setTag(null);
        this.driverImageView.setTag(null);
        this.edtDropOffLocation.setTag(null);
        this.finishBtn.setTag(null);
        this.liveFareTxt.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.pickupBtn.setTag(null);
        this.ratePerKmTxt.setTag(null);
        this.ratePerMinTxt.setTag(null);
        this.ratingBar.setTag(null);
        this.rideDurationTxt.setTag(null);
        this.rideFare.setTag(null);
        this.sideMenu.setTag(null);
        this.startBtn.setTag(null);
        this.userFullname.setTag(null);
        // Stores this binding on the root view, so a later lookup by that view returns this
        // instance instead of building a second binding.
        setRootTag(root);
        // Queues the first full pass; without it, fonts and user fields stay unset until some
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits instead of OR-ing them. 0x8 on its own passes both the font
                // test (0x8) and the user test (0xa) in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set, including the ride bit 0x1. The lock pairs with the
        // one in executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 13 goes to setUser, 3 to setBasefare and 11 to setRide. An
        // unknown id returns false so the caller can tell the value was not applied. A value of
        // the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (13 == variableId) {
            setUser((com.elnetix.driver.model.User) variable);
        }
        else if (3 == variableId) {
            setBasefare((com.elnetix.driver.model.BaseFare) variable);
        }
        else if (11 == variableId) {
            setRide((com.elnetix.driver.model.Ride) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2, reports property 13 as changed to listeners on this binding, and asks for a
     * rebind. A null user is accepted and empties the user-bound views on the next pass.
     */
    public void setUser(@Nullable com.elnetix.driver.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setBasefare(@Nullable com.elnetix.driver.model.BaseFare Basefare) {
        this.mBasefare = Basefare;
    }
    public void setRide(@Nullable com.elnetix.driver.model.Ride Ride) {
        this.mRide = Ride;
    }

    /**
     * The base class calls this when an observed object reports a change; returning true makes it
     * schedule a rebind. Only local slot 0, the ride, is handled, and any other slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRide((com.elnetix.driver.model.Ride) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only when the change covers the whole object. A report naming
     * a single property returns false, so no rebind follows.
     */
    private boolean onChangeRide(com.elnetix.driver.model.Ride Ride, int fieldId) {
        // field id 0 means the whole object changed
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
        // Reads and resets the bits inside one lock. A setter that runs on another thread during
        // this pass therefore adds bits for a later pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mUser is read once into a local, so the whole pass uses one object even if setUser swaps
        // it meanwhile. When user is null, the values keep their defaults (null text, rating 0f),
        // which empties the views.
        com.elnetix.driver.model.User user = mUser;
        String userProfilePhoto = null;
        String userCarTitle = null;
        String userPlateno = null;
        float userAvgRating = 0f;
        String userFullName = null;
        // Mask 0xa is 0x2 | 0x8, that is, a new user or a full refresh. Example: after only
        // setUser, dirtyFlags is 0x2. Then 0x2 & 0xa = 0x2, so user values are read, but 0x2 & 0x8
        // = 0, so fonts are skipped.
        if ((dirtyFlags & 0xaL) != 0) {

                if (user != null) {
                    // read user.profilePhoto
                    userProfilePhoto = user.getProfilePhoto();
                    // read user.carTitle
                    userCarTitle = user.getCarTitle();
                    // read user.plateno
                    userPlateno = user.getPlateno();
                    // read user.avgRating
                    userAvgRating = user.getAvgRating();
                    // read user.fullName
                    userFullName = user.getFullName();
                }
        }
        // Fonts depend on no variable, so they are applied only on a full refresh, which happens
        // at construction and on every invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            // Each font name is read from a string resource through the Resources of the view it
            // is applied to.
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.baseFareValue, this.baseFareValue.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.cancelRide, this.cancelRide.getResources().getString(R.string.circular_std_bold));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.carTitle, this.carTitle.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.edtDropOffLocation, this.edtDropOffLocation.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.finishBtn, this.finishBtn.getResources().getString(R.string.circular_std_bold));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.liveFareTxt, this.liveFareTxt.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView14, this.mboundView14.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView7, this.mboundView7.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.pickupBtn, this.pickupBtn.getResources().getString(R.string.circular_std_bold));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.ratePerKmTxt, this.ratePerKmTxt.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.ratePerMinTxt, this.ratePerMinTxt.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.rideDurationTxt, this.rideDurationTxt.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.rideFare, this.rideFare.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.startBtn, this.startBtn.getResources().getString(R.string.circular_std_bold));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.userFullname, this.userFullname.getResources().getString(R.string.circular_std_medium));
        }
        // Uses the same mask as the read above, so the views receive exactly the values gathered
        // there. With a null user, text becomes null and the rating 0.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carTitle, userCarTitle);
            // Passes the profile photo value and a flag of true to the project's image adapter.
            com.elnetix.driver.binding.DataBindingAdapter.setSrcUrl(this.driverImageView, userProfilePhoto, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, userPlateno);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, userAvgRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userFullname, userFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ride
        flag 1 (0x2L): user
        flag 3 (0x8L): null
    flag mapping end*/
}
