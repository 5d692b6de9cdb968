/*
 * Fills the need-help binding from the inflated layout and runs a single font pass. The
 * constructor collects views into a seven-slot array, hands five of them to the base class, keeps
 * the root LinearLayout and one TextView for itself, and then marks the binding dirty.
 * executeBindings reads and clears that flag under the object's lock and sets fonts on the button,
 * the text field, its layout and the TextView. With no variables or observed fields, only
 * invalidateAll marks it dirty again.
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
 * Binds the need-help layout, which has no variables, so the only work is applying fonts once
 * after inflation.
 */
public class ActivityNeedHelpBindingImpl extends ActivityNeedHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar and the subject spinner carry no binding tags, so they are found by id and
        // placed in slots 5 and 6, after the tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.sp_subject, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityNeedHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, one slot for each index from 0 to 6 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNeedHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.Spinner) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.btnSubmit.setTag(null);
        this.edtDescription.setTag(null);
        this.inputLayoutDescription.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root, so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with only bit 0, the one flag this class
                // reads.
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared inside the lock, so a rebind requested while the
            // fonts are being applied sets a new flag and is not lost.
            mDirtyFlags = 0;
        }
        // Bit 0 is set only by construction or invalidateAll, so fonts are applied once for each
        // of those calls, not on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setFont(this.btnSubmit, this.btnSubmit.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.edtDescription, this.edtDescription.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutDescription, this.inputLayoutDescription.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.circular_std_medium));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
