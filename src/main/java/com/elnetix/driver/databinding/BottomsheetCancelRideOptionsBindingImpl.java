/*
 * Creates the concrete binding for the cancel-ride sheet by mapping the keep button and the four
 * reason TextViews to slots 1 to 5. The private constructor casts those slots and passes them to
 * the parent. Its only state is a single dirty bit: the constructor sets it through invalidateAll,
 * and executeBindings clears it without binding anything.
 */
package com.elnetix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;

/**
 * The sheet has no variables; the screen sets the click listeners on the views found by id.
 */
public class BottomsheetCancelRideOptionsBindingImpl extends BottomsheetCancelRideOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets the slot the private constructor reads it from. btn_dont_cancel must stay
        // at 1, because only that slot is cast to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_dont_cancel, 1);
        sViewsWithIds.put(R.id.txt_others, 2);
        sViewsWithIds.put(R.id.txt_ride_no_show, 3);
        sViewsWithIds.put(R.id.txt_ride_requested_cancel, 4);
        sViewsWithIds.put(R.id.txt_wrong_address_shown, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomsheetCancelRideOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 6 covers the root at index 0 and the five mapped ids, so adding an id
        // means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BottomsheetCancelRideOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that nothing changed, since no observable fields
        // are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset happens under the same lock that invalidateAll and hasPendingBindings
            // take.
            mDirtyFlags = 0;
        }
        // Nothing is bound: the views are only exposed by id.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
