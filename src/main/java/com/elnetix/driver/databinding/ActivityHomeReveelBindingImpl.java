/*
 * Binds a User to the activity_home_reveel views and applies fonts to four text views. The bound
 * values are the photo, name, car title, plate number, and rating, the rating shown both as text
 * and as stars. mapBindings fills a 10-slot array, the constructor stores the views and calls
 * invalidateAll, and executeBindings does the work selected by mDirtyFlags. In mDirtyFlags, 0x1
 * marks a new user and 0x2 a full refresh. No observable fields are registered, so changes inside
 * the User object reach the views only after setUser or invalidateAll runs again.
 */
package com.elnetix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;

public class ActivityHomeReveelBindingImpl extends ActivityHomeReveelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no binding get slots 7 to 9. Slots 0 to 6 come from views the
        // layout marks for binding, with slot 0 being the root DrawerLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_coordinator, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.txt_movement_info, 9);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityHomeReveelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, the highest being 9 for txt_movement_info.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityHomeReveelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.RatingBar) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the marker tags that mapBindings used to locate each bound view.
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
        // Registers this binding on the root view, then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh replaces the bits; 0x2 passes both the 0x3 user mask and the 0x2
                // font mask.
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
        // Only id 13 is accepted and routed to setUser; every other id returns false.
        boolean variableSet = true;
        if (13 == variableId) {
            setUser((com.elnetix.driver.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x1 and requests a rebind. Fonts are left alone on that pass because 0x1 & 0x2 = 0.
     */
    public void setUser(@Nullable com.elnetix.driver.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under one lock, so bits set by a concurrent setter survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elnetix.driver.model.User user = mUser;
        float userAvgRating = 0f;
        java.lang.String userAvgRatingJavaLangString = null;
        String userPlateno = null;
        String userProfilePhoto = null;
        String userFullName = null;
        String userCarTitle = null;
        // Mask 0x3 covers a new user or a full refresh. String.valueOf runs even when user is
        // null, so the rating text then reads "0.0"; a rating of 4.5f is shown as "4.5".
        if ((dirtyFlags & 0x3L) != 0) {

                if (user != null) {
                    // read user.plateno
                    userPlateno = user.getPlateno();
                    // read user.profilePhoto
                    userProfilePhoto = user.getProfilePhoto();
                    // read user.fullName
                    userFullName = user.getFullName();
                    // read user.avgRating
                    userAvgRating = user.getAvgRating();
                    // read user.carTitle
                    userCarTitle = user.getCarTitle();
                }


                // read String.valueOf(user.avgRating)
                userAvgRatingJavaLangString = java.lang.String.valueOf(userAvgRating);
        }
        // The values gathered above reach the views only under the same mask. A null user
        // therefore clears the name, car title, plate and photo, and sets the stars to 0.
        if ((dirtyFlags & 0x3L) != 0) {

            com.elnetix.driver.binding.DataBindingAdapter.setSrcUrl(this.driverImageView, userProfilePhoto, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userCarTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userAvgRatingJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userPlateno);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, userAvgRating);
        }
        // Fonts are set only on a full refresh, at construction or after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.circular_std_medium));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView6, this.mboundView6.getResources().getString(R.string.circular_std_medium));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
