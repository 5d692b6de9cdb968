/*
 * Concrete binding for activity_add_driver. It maps the inflated tree into 25 slots, casts them
 * into the base class fields, and on the first rebind sets a font on 22 views. The only state is
 * one dirty bit, 0x1, set by invalidateAll from the constructor. setVariable and onFieldChange
 * always return false, so nothing else can schedule font work. Later passes find the bit clear and
 * do nothing unless invalidateAll is called again.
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
 * Binds the add-taxi layout, which has no variables, so the only work is applying fonts once
 * after inflation.
 */
public class ActivityAddDriverBindingImpl extends ActivityAddDriverBinding {

    /**
     * No layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 23 and 24 hold the two views found by id, after the tagged slots 0 to 22.
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.alldrdox, 24);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddDriverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root, the 22 tagged views, the toolbar and the grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAddDriverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. The grid comes
        // first from slot 24, then the buttons from slots 21, 22, 15 and 17.
        super(bindingComponent, root, 0
            , (com.elnetix.driver.utility.ExpandableHeightGridView) bindings[24]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[17]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[23]
            );
        // Clears the binding tag of each tagged view. The grid and toolbar were found by id and
        // are not listed.
        this.btnAddFile.setTag(null);
        this.btnDrSubmit.setTag(null);
        this.btnRccopy.setTag(null);
        this.btnUphotoDr.setTag(null);
        this.edtEngineno.setTag(null);
        this.edtGstno.setTag(null);
        this.edtPlateno.setTag(null);
        this.edtPstno.setTag(null);
        this.edtSelectCar.setTag(null);
        this.edtSelectCartype.setTag(null);
        this.edtTitledoc.setTag(null);
        this.edtYear.setTag(null);
        this.filerccopy.setTag(null);
        this.fileuphoto.setTag(null);
        this.inputLayoutEngineno.setTag(null);
        this.inputLayoutGstno.setTag(null);
        this.inputLayoutPlateno.setTag(null);
        this.inputLayoutPstno.setTag(null);
        this.inputLayoutSelectCar.setTag(null);
        this.inputLayoutSelectCartype.setTag(null);
        this.inputLayoutTitledoc.setTag(null);
        this.inputLayoutYear.setTag(null);
        // Slot 0 is the layout root, held here so its tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x1, so the fonts are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding tracks only one bit. Setting it again re-runs every setFont call on
                // the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is rejected and the argument is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock. A concurrent invalidateAll sets the bit again, and
            // a later pass repeats the fonts.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // On the first pass the flags are 0x1 and this block runs; a pass with flags 0 skips it.
        if ((dirtyFlags & 0x1L) != 0) {
            // The four buttons get the bold font string resource; the other 18 views get the book
            // one.
            DataBindingAdapter.setFont(this.btnAddFile, this.btnAddFile.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.btnDrSubmit, this.btnDrSubmit.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.btnRccopy, this.btnRccopy.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.btnUphotoDr, this.btnUphotoDr.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.edtEngineno, this.edtEngineno.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtGstno, this.edtGstno.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtPlateno, this.edtPlateno.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtPstno, this.edtPstno.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtSelectCar, this.edtSelectCar.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtSelectCartype, this.edtSelectCartype.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtTitledoc, this.edtTitledoc.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtYear, this.edtYear.getResources().getString(R.string.circular_std_book));
            // The two plain TextViews also get the book font.
            DataBindingAdapter.setFont(this.filerccopy, this.filerccopy.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.fileuphoto, this.fileuphoto.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutEngineno, this.inputLayoutEngineno.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutGstno, this.inputLayoutGstno.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutPlateno, this.inputLayoutPlateno.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutPstno, this.inputLayoutPstno.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutSelectCar, this.inputLayoutSelectCar.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutSelectCartype, this.inputLayoutSelectCartype.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutTitledoc, this.inputLayoutTitledoc.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutYear, this.inputLayoutYear.getResources().getString(R.string.circular_std_book));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
