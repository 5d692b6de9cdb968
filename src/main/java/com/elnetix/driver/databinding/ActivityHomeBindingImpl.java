/*
 * Binds the home screen layout to its user, ride and base-fare variables for this configuration.
 * The constructor maps ten slots and hands six views to the base class: the drawer, coordinator,
 * toolbar, movement text, driver image and rating bar. It keeps four text views of its own, then
 * calls invalidateAll. Setters and field changes set bits in mDirtyFlags and request a rebind;
 * executeBindings then takes and clears those bits and updates only the views whose bits are set.
 * Bit 0x2 marks the user, 0x1 a ride field change, and 0x8 a full refresh that also sets fonts.
 */
package com.elnetix.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 9 are filled by view id; slots 0 to 6 come from views that carry binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_coordinator, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.txt_movement_info, 9);
    }

    private long mDirtyFlags = -1;

    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private final TextView mboundView6;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, local id 0, which onFieldChange treats as the ride;
        // the remaining view fields are passed as null and stay null in this configuration.
        super(bindingComponent, root, 1
            , null
            , null
            , null
            , null
            , null
            , (android.widget.ImageView) bindings[1]
            , null
            , null
            , null
            , null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.RatingBar) bindings[4]
            , null
            , null
            , null
            , null
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , null
            , null
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , null
            , null
            );
        this.driverImageView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.ratingBar.setTag(null);
        this.sideMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full pass, because the user mask 0xa includes it as
                // well as the font check.
                mDirtyFlags = 0x8L;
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

    // variable ids: 13 = user, 3 = basefare, 11 = ride
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Returning false tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.elnetix.driver.model.User User) {
        this.mUser = User;
        synchronized(this) {
            // Marks only the user bit, so the next pass rebinds the user values but not the fonts.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 13, the user, before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setBasefare(@Nullable com.elnetix.driver.model.BaseFare Basefare) {
        // Stores the value that getBasefare returns.
        this.mBasefare = Basefare;
    }
    public void setRide(@Nullable com.elnetix.driver.model.Ride Ride) {
        this.mRide = Ride;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRide((com.elnetix.driver.model.Ride) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only when every property of the ride changed, in which case it sets bit 0x1; a
     * change to a single property returns false and marks nothing.
     */
    private boolean onChangeRide(com.elnetix.driver.model.Ride Ride, int fieldId) {
        // field id 0 means all properties changed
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
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets a new bit for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userProfilePhoto = null;
        float userAvgRating = 0;
        java.lang.String userCarTitle = null;
        java.lang.String userFullName = null;
        java.lang.String userAvgRatingString = null;
        java.lang.String userPlateno = null;
        com.elnetix.driver.model.User user = mUser;

        // 0xa is 0x2 or 0x8: after setUser the flags are 0x2, and 0x2 & 0xa is 0x2, so the user
        // views rebind; 0x2 & 0x8 is 0, so the fonts are skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null user the strings stay null and the rating stays 0, so the text views
                // show nothing, the rating bar shows 0 and the rating text reads "0.0"; for a
                // rating of 4.5f the text reads "4.5".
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


                // read String.valueOf(user.avgRating)
                userAvgRatingString = java.lang.String.valueOf(userAvgRating);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.elnetix.driver.binding.DataBindingAdapter.setSrcUrl(this.driverImageView, userProfilePhoto, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userCarTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userAvgRatingString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userPlateno);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, userAvgRating);
        }
        // Fonts depend on no variable, so they are set only on a full refresh with bit 0x8, such
        // as the first pass after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView6, this.mboundView6.getResources().getString(R.string.circular_std_medium));
        }
    }
}
