/*
 * Binds the views of the login layout's sw600dp variant and sets typefaces on its buttons, fields,
 * input layouts and slot-7 text view; no variables are declared, so only this font step is ever
 * bound. mapBindings gathers the layout's views into a 12-slot array, and the private constructor
 * hands most of them to ActivityLoginBinding while keeping the root and slot 7 to itself. Bit 0x1
 * of mDirtyFlags links the calls: invalidateAll sets it and schedules a pass, executeBindings
 * consumes it under the object lock, and hasPendingBindings stays true until that happens.
 */
package com.elnetix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.elnetix.driver.R;
import com.elnetix.driver.binding.DataBindingAdapter;

public class ActivityLoginBindingSw600dpImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Resource-id lookups for views with no binding expression; they take slots 9 to 11, after
        // the layout's tagged views in slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_title, 10);
        sViewsWithIds.put(R.id.logo_iv, 11);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView7;

    public ActivityLoginBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the nine tagged views (slots 0 to 8) and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (Button) bindings[5]
            , (Button) bindings[8]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[3]
            , (ImageView) bindings[11]
            , (Toolbar) bindings[9]
            , (TextView) bindings[10]
            );
        // The binding markers on these views were only needed by mapBindings to find them, so they
        // are cleared here.
        this.btnForgot.setTag(null);
        this.btnLogin.setTag(null);
        this.btnRegistration.setTag(null);
        this.edtEmail.setTag(null);
        this.edtPassword.setTag(null);
        this.inputLayoutEmail.setTag(null);
        this.inputLayoutPassword.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Attaches this binding to the root so later lookups from the root view return it.
        setRootTag(root);
        // Must come after all fields are assigned, because the pass it schedules reads every view
        // field.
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
        // No variable exists in this layout; any id returns true without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observable slots nothing is registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock lets a concurrent
            // invalidateAll mark a new pass instead of having its bit cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x1, so this block runs once; later passes skip it
        // unless invalidateAll sets the bit again.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setFont(this.btnForgot, this.btnForgot.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.btnLogin, this.btnLogin.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.btnRegistration, this.btnRegistration.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.edtEmail, this.edtEmail.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtPassword, this.edtPassword.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutEmail, this.inputLayoutEmail.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutPassword, this.inputLayoutPassword.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.mboundView7, this.mboundView7.getResources().getString(R.string.circular_std_book));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
