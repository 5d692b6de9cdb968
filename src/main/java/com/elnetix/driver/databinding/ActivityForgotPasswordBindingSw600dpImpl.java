/*
 * Binds the forgot-password screen's layout for this configuration, which has no data variables,
 * so its only work is setting fonts. The constructor maps the inflated views into a seven-slot
 * array, passes five of them to the base class and keeps the root layout and one text view itself.
 * It then calls invalidateAll, which sets the single dirty bit 0x1. The first executeBindings pass
 * clears that bit and sets the four fonts. Later passes find no bit set and do nothing until
 * invalidateAll runs again.
 */
package com.elnetix.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;

public class ActivityForgotPasswordBindingSw600dpImpl extends ActivityForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for views found by id rather than by binding tag: the toolbar
     * goes to slot 5 and the bottom image to slot 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.image_bottom_view, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    private final CoordinatorLayout mboundView0;
    private final TextView mboundView1;

    public ActivityForgotPasswordBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says this binding observes no fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the tag used to find each view during mapping, now that the view is held in a
        // field.
        this.btnForgotPass.setTag(null);
        this.edtEmail.setTag(null);
        this.inputLayoutEmail.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change made during this pass sets a
        // fresh bit and is bound on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.btnForgotPass, this.btnForgotPass.getResources().getString(R.string.circular_std_bold));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.edtEmail, this.edtEmail.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.inputLayoutEmail, this.inputLayoutEmail.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.circular_std_medium));
        }
    }
}
