/*
 * Variant of the reveel binding whose layout provides only the root DrawerLayout, the coordinator
 * and the toolbar, so it passes null for driverImageView, ratingBar and txtMovementInfo. setUser
 * only stores the user for getUser, and executeBindings only clears mDirtyFlags, so no view is
 * ever updated from the data.
 */
package com.elnetix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;

public class ActivityHomeReveelBindingSw600dpImpl extends ActivityHomeReveelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 hold the views that have only an id; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_coordinator, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public ActivityHomeReveelBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHomeReveelBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null arguments leave the matching base-class view fields null for this layout.
        super(bindingComponent, root, 0
            , null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , null
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , null
            );
        this.sideMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit, which executeBindings only clears.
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
        if (13 == variableId) {
            setUser((com.elnetix.driver.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the user without marking a bit or requesting a rebind.
     */
    public void setUser(@Nullable com.elnetix.driver.model.User User) {
        this.mUser = User;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
