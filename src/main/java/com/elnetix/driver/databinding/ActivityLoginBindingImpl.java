/*
 * Binds the login screen layout's views and applies a typeface to each text-bearing control when
 * bindings first run; the layout declares no variables, so fonts are the only thing ever bound.
 * The public constructor calls mapBindings to collect the layout's views into a 12-slot array. The
 * private constructor passes most slots to the ActivityLoginBinding superclass and keeps the root
 * and slot 7 as private fields. A single dirty bit guards the font step: invalidateAll sets it and
 * schedules a rebind, executeBindings reads and clears it under the object lock, and
 * hasPendingBindings reports whether it is still set.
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

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry no binding expression but still need a field are found by resource id
        // instead. The toolbar, its title and the logo take slots 9 to 11, after the tagged views
        // in slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_title, 10);
        sViewsWithIds.put(R.id.logo_iv, 11);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView7;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: indices 0 to 8 for views tagged in the layout, plus the three
        // id-only views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // mapBindings located each view through its tag; clearing the tags leaves the views
        // without those binding markers.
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
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the font bit and requests a rebind, so fonts are applied on the first bindings
        // pass.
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
        // The layout has no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observable slots, so no field change can ever reach here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one synchronized step means a flag set during the
            // rest of this method starts a fresh bit and another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each font is named by a string resource and resolved through the view's own
            // Resources, so the view must already be attached to a context, which mapBindings
            // guarantees.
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
