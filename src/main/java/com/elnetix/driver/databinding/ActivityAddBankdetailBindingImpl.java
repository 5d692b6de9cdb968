/*
 * Binds one BankDetail to four text fields in both directions and applies fonts once. Setting the
 * bank detail sets bit 0x1 and requests a rebind. executeBindings then copies the four getters
 * into the fields. The first pass, bit 0x2 from invalidateAll, also sets fonts and attaches text
 * watchers. Each watcher calls one of the inverse listeners, which copies that field's current
 * text into whichever bank detail is set at that moment. mDirtyFlags is the state shared between
 * the setters and the rebind pass, and every read or write of it is done under the binding's lock.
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
 * Binds the bank detail form. The four fields show the bank detail's values and write edits
 * back into it; flag 0x1 marks a new bank detail, 0x2 the one-time font and watcher pass.
 */
public class ActivityAddBankdetailBindingImpl extends ActivityAddBankdetailBinding {

    /**
     * No layouts are included, so mapBindings receives null and looks for none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding tag are found by id. The toolbar goes to slot 10,
        // after the tagged slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Writes edits of edtAccountHolderName back into the bank detail, so the screen can post the model as it is.
     */
    private androidx.databinding.InverseBindingListener edtAccountHolderNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text through the library helper. If no bank detail has
            // been set, the edit stays only in the view.
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAccountHolderName);
            // Copied into a local, so the null check and the write act on the same object even if
            // setBankdetail swaps the field in between.
            com.elnetix.driver.model.BankDetail bankdetail = mBankdetail;
            if (bankdetail != null) {
                bankdetail.setAccountHolderName(text);
            }
        }
    };
    /**
     * Writes edits of edtBankName back into the bank detail, so the screen can post the model as it is.
     */
    private androidx.databinding.InverseBindingListener edtBankNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtBankName);
            com.elnetix.driver.model.BankDetail bankdetail = mBankdetail;
            if (bankdetail != null) {
                // Bank name edits land here. With no bank detail set they are dropped, as for the
                // other three fields.
                bankdetail.setBankName(text);
            }
        }
    };
    /**
     * Writes edits of edtRoutingNumber back into the bank detail, so the screen can post the model as it is.
     */
    private androidx.databinding.InverseBindingListener edtRoutingNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtRoutingNumber);
            com.elnetix.driver.model.BankDetail bankdetail = mBankdetail;
            if (bankdetail != null) {
                bankdetail.setRoutingNumber(text);
            }
        }
    };
    /**
     * Writes edits of edtAccountNumber back into the bank detail, so the screen can post the model as it is.
     */
    private androidx.databinding.InverseBindingListener edtAccountNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtAccountNumber);
            com.elnetix.driver.model.BankDetail bankdetail = mBankdetail;
            if (bankdetail != null) {
                // The account number text is stored as typed; this binding does no trimming or
                // format check.
                bankdetail.setAccountNumber(text);
            }
        }
    };

    public ActivityAddBankdetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 11 slots, from the tagged
        // views and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddBankdetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the base binding's constructor, not slot order.
        // For example, slot 2 becomes edtAccountHolderName and slot 8 becomes edtAccountNumber.
        // The 0 is the local field count, because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Clears the binding tag each bound view carried from the layout, now that the views are
        // held in fields. The toolbar was found by id and is not listed.
        this.btnAddBank.setTag(null);
        this.edtAccountHolderName.setTag(null);
        this.edtAccountNumber.setTag(null);
        this.edtBankName.setTag(null);
        this.edtRoutingNumber.setTag(null);
        this.inputLayoutAccountHolderName.setTag(null);
        this.inputLayoutAccountNumber.setTag(null);
        this.inputLayoutBankName.setTag(null);
        this.inputLayoutRoutingNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and asks for a rebind, so the first executeBindings applies fonts and
        // watchers even before any bank detail is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them, so a pending 0x1 is dropped. The
                // texts are still rebound, because executeBindings tests them against 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change not yet pushed to the views. executeBindings clears all
            // bits at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the same variable id that setBankdetail reports through notifyPropertyChanged. Any
        // other id returns false and changes nothing. A value that is not a BankDetail fails the
        // cast with a ClassCastException.
        if (2 == variableId) {
            setBankdetail((com.elnetix.driver.model.BankDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBankdetail(@Nullable com.elnetix.driver.model.BankDetail Bankdetail) {
        // The reference is stored before the flag is set, so the pass that sees bit 0x1 reads this
        // object. Null is accepted and leaves all four texts null on the next pass.
        this.mBankdetail = Bankdetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks registered on this binding, then schedules executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock. A setter that runs during the pass
            // sets fresh bits and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bankdetailAccountHolderName = null;
        java.lang.String bankdetailBankName = null;
        java.lang.String bankdetailRoutingNumber = null;
        java.lang.String bankdetailAccountNumber = null;
        // Read once, so the whole pass uses a single bank detail.
        com.elnetix.driver.model.BankDetail bankdetail = mBankdetail;

        // Mask 0x3 matches either bit. After setBankdetail the flags are 0x1, so only the texts
        // update. On the first pass they are 0x2 (or 0x3), so the texts update and the font block
        // below runs too.
        if ((dirtyFlags & 0x3L) != 0) {
                if (bankdetail != null) {
                    bankdetailAccountHolderName = bankdetail.getAccountHolderName();
                    bankdetailBankName = bankdetail.getBankName();
                    bankdetailRoutingNumber = bankdetail.getRoutingNumber();
                    bankdetailAccountNumber = bankdetail.getAccountNumber();
                }
        }
        // Only invalidateAll sets bit 0x2, so later bank detail changes do not re-apply fonts or
        // re-attach watchers.
        if ((dirtyFlags & 0x2L) != 0) {
            // The button gets the bold font string resource; the four fields and their input
            // layouts get the book one.
            DataBindingAdapter.setFont(this.btnAddBank, this.btnAddBank.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.edtAccountHolderName, this.edtAccountHolderName.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtAccountNumber, this.edtAccountNumber.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtBankName, this.edtBankName.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtRoutingNumber, this.edtRoutingNumber.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutAccountHolderName, this.inputLayoutAccountHolderName.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutAccountNumber, this.inputLayoutAccountNumber.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutBankName, this.inputLayoutBankName.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutRoutingNumber, this.inputLayoutRoutingNumber.getResources().getString(R.string.circular_std_book));
            // Only the inverse listener is passed; the three callback slots are null. The watchers
            // are attached before the texts below are set in the same first pass, so text taken
            // from the model also reaches the listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAccountHolderName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAccountHolderNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtBankName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtBankNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtRoutingNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtRoutingNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtAccountNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtAccountNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null getter result, or a null bank detail, passes null to the library setter for
            // that field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAccountHolderName, bankdetailAccountHolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAccountNumber, bankdetailAccountNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtBankName, bankdetailBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtRoutingNumber, bankdetailRoutingNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankdetail
        flag 1 (0x2L): null
    flag mapping end*/
}
