/*
 * Wires the side menu layout to its binding. The constructor maps the root ScrollView into slot 0
 * and the nine menu rows, found by id, into slots 1 to 9, passes the rows to the parent
 * constructor, stores the binding on the root and schedules a binding pass. With no variables and
 * no observed fields, each pass merely clears the dirty flag; setVariable returns false for any
 * id, and onFieldChange never requests a rebind.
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
 * The menu has no variables; the fragment sets a click listener on each row found by id.
 */
public class FragmentSideMenuBindingImpl extends FragmentSideMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the view's slot in the bindings array, so the count of 10 passed to
        // mapBindings must stay one more than the highest value. Adding a row means adding a key
        // here, raising that count and adding a matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_change_language, 1);
        sViewsWithIds.put(R.id.txt_change_password, 2);
        sViewsWithIds.put(R.id.txt_driver_reports, 3);
        sViewsWithIds.put(R.id.txt_logout, 4);
        sViewsWithIds.put(R.id.txt_my_earnings, 5);
        sViewsWithIds.put(R.id.txt_printer, 6);
        sViewsWithIds.put(R.id.txt_ride_history, 7);
        sViewsWithIds.put(R.id.txt_set_online, 8);
        sViewsWithIds.put(R.id.txt_upcoming_bookings, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentSideMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSideMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 keeps hasPendingBindings true until executeBindings zeroes the
                // flags. requestRebind schedules that pass rather than running it inline.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
