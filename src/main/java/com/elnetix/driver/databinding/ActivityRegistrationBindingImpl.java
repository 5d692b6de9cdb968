/*
 * Holds the registration screen's views and gives each of them a typeface once; the screen has no
 * data variables to bind. The private constructor receives the array filled by mapBindings and
 * hands 39 of its slots to the parent binding in the parent's parameter order. It keeps slot 0 as
 * the root layout, clears the layout tags and calls invalidateAll. That call sets the single dirty
 * bit 0x1 and schedules a pass. executeBindings then clears the bits under the object lock and,
 * when 0x1 was set, applies the bold font string to the buttons and the book font string to the
 * text fields, labels and input layouts.
 */
package com.elnetix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetix.driver.R;

public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by id rather than by layout tag, each mapped to its slot in the bindings
     * array: R.id.toolbar to 36, R.id.toolbar_title to 37, R.id.policeverfication to 38 and
     * R.id.alldox to 39. The other views reach their slots through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 36);
        sViewsWithIds.put(R.id.toolbar_title, 37);
        sViewsWithIds.put(R.id.policeverfication, 38);
        sViewsWithIds.put(R.id.alldox, 39);
    }
    /**
     * Slot 0, the root coordinator layout; it is kept here because the parent binding has no field
     * for it.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks the root view once and fills a 40-slot array (indices 0 to 39), which the
     * private constructor unpacks. The size must stay above the highest slot index used (39 here),
     * or that view has no place in the array.
     */
    public ActivityRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are tracked. The casts must follow the
        // parent constructor's parameter order exactly: a slot out of place either throws
        // ClassCastException or binds a public field to the wrong view. Every slot from 1 to 39 is
        // used once.
        super(bindingComponent, root, 0
            , (com.elnetix.driver.utility.ExpandableHeightGridView) bindings[39]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[35]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[31]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.CheckBox) bindings[38]
            , (androidx.appcompat.widget.Toolbar) bindings[36]
            , (android.widget.TextView) bindings[37]
            );
        // Clears the tags that the layout used to place each view in its slot, so the view tag is
        // free again. The four views found by id (slots 36 to 39) carried no such tag and are not
        // touched here.
        this.btnAddFile.setTag(null);
        this.btnAddPermit.setTag(null);
        this.btnRegSubmit.setTag(null);
        this.btnUlicence.setTag(null);
        this.btnUphoto.setTag(null);
        this.btnUploaddocument.setTag(null);
        this.edtCname.setTag(null);
        this.edtCnumber.setTag(null);
        this.edtDlnumber.setTag(null);
        this.edtEcnumber.setTag(null);
        this.edtEmail.setTag(null);
        this.edtExpireon.setTag(null);
        this.edtFname.setTag(null);
        this.edtLname.setTag(null);
        this.edtPnumber.setTag(null);
        this.edtRaddress.setTag(null);
        this.edtSubzone.setTag(null);
        this.edtTitledoc.setTag(null);
        this.edtZone.setTag(null);
        this.filelicence.setTag(null);
        this.filepermit.setTag(null);
        this.fileuphoto.setTag(null);
        this.inputLayoutCname.setTag(null);
        this.inputLayoutCnumber.setTag(null);
        this.inputLayoutDlnumber.setTag(null);
        this.inputLayoutEcnumber.setTag(null);
        this.inputLayoutEmail.setTag(null);
        this.inputLayoutExpireon.setTag(null);
        this.inputLayoutFname.setTag(null);
        this.inputLayoutLname.setTag(null);
        this.inputLayoutPnumber.setTag(null);
        this.inputLayoutRaddress.setTag(null);
        this.inputLayoutSubzone.setTag(null);
        this.inputLayoutTitledoc.setTag(null);
        this.inputLayoutZone.setTag(null);
        // The root is taken from slot 0 after the parent constructor has run, because the parent
        // does not store it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding, so a later bind or lookup on the same view finds
        // this instance instead of mapping the views again.
        setRootTag(root);
        // Replaces the field's initial all-ones value with 0x1 and schedules the first pass, which
        // is the one that applies the fonts.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag this binding uses, so invalidating means setting it. The write
     * happens under the same lock that executeBindings uses to read and clear the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pass is still owed. The answer turns false once executeBindings has
     * zeroed the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout declares no variables. Nothing is stored, and the call returns true for every
     * id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so no change can mark this binding dirty,
     * and the answer is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, then works only on the copy. A rebind
        // requested during the pass sets fresh bits and leads to another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so fonts are applied on the first pass and again after each
        // later invalidateAll. Each view reads the font name from its own resources.
        if ((dirtyFlags & 0x1L) != 0) {
            // The six buttons get the circular_std_bold string resource.
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.btnAddFile, this.btnAddFile.getResources().getString(R.string.circular_std_bold));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.btnAddPermit, this.btnAddPermit.getResources().getString(R.string.circular_std_bold));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.btnRegSubmit, this.btnRegSubmit.getResources().getString(R.string.circular_std_bold));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.btnUlicence, this.btnUlicence.getResources().getString(R.string.circular_std_bold));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.btnUphoto, this.btnUphoto.getResources().getString(R.string.circular_std_bold));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.btnUploaddocument, this.btnUploaddocument.getResources().getString(R.string.circular_std_bold));
            // From here on, the edit texts, the three file labels and the input layouts all get
            // the circular_std_book string resource instead.
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.edtCname, this.edtCname.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.edtCnumber, this.edtCnumber.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.edtDlnumber, this.edtDlnumber.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.edtEcnumber, this.edtEcnumber.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.edtEmail, this.edtEmail.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.edtExpireon, this.edtExpireon.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.edtFname, this.edtFname.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.edtLname, this.edtLname.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.edtPnumber, this.edtPnumber.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.edtRaddress, this.edtRaddress.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.edtSubzone, this.edtSubzone.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.edtTitledoc, this.edtTitledoc.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.edtZone, this.edtZone.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.filelicence, this.filelicence.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.filepermit, this.filepermit.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.fileuphoto, this.fileuphoto.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.inputLayoutCname, this.inputLayoutCname.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.inputLayoutCnumber, this.inputLayoutCnumber.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.inputLayoutDlnumber, this.inputLayoutDlnumber.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.inputLayoutEcnumber, this.inputLayoutEcnumber.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.inputLayoutEmail, this.inputLayoutEmail.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.inputLayoutExpireon, this.inputLayoutExpireon.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.inputLayoutFname, this.inputLayoutFname.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.inputLayoutLname, this.inputLayoutLname.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.inputLayoutPnumber, this.inputLayoutPnumber.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.inputLayoutRaddress, this.inputLayoutRaddress.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.inputLayoutSubzone, this.inputLayoutSubzone.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.inputLayoutTitledoc, this.inputLayoutTitledoc.getResources().getString(R.string.circular_std_book));
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.inputLayoutZone, this.inputLayoutZone.getResources().getString(R.string.circular_std_book));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
