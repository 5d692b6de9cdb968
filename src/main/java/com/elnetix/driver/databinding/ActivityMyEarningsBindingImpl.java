/*
 * Shows a MyEearning's four amounts on the earnings screen as dollar strings and applies typefaces
 * to the screen's text views. setMyEarning registers the object in observable slot 0, marks dirty
 * bit 0x1 and requests a rebind. A whole-object change arriving through onFieldChange marks the
 * same bit. invalidateAll marks bit 0x2, which drives the font step. executeBindings takes and
 * clears both bits under the object lock, recomputes the four strings when either bit is set, then
 * applies fonts before text.
 */
package com.elnetix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.elnetix.driver.R;
import com.elnetix.driver.binding.DataBindingAdapter;
import com.elnetix.driver.model.MyEearning;
import com.elnetix.driver.utility.StringUtility;

public class ActivityMyEarningsBindingImpl extends ActivityMyEarningsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Toolbar and the two input layouts take slots 13 to 15, past the 13 slots used by views
        // tagged in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.input_layout_from, 14);
        sViewsWithIds.put(R.id.input_layout_to, 15);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;

    public ActivityMyEarningsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 0 to 12 for tagged views, 13 to 15 for the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMyEarningsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which setMyEarning fills.
        super(bindingComponent, root, 1
            , (Button) bindings[12]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (TextInputLayout) bindings[14]
            , (TextInputLayout) bindings[15]
            , (Toolbar) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        this.btnRequestPayout.setTag(null);
        this.edtFrom.setTag(null);
        this.edtTo.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.txtAvailablesoonAmount.setTag(null);
        this.txtEarnings.setTag(null);
        this.txtOutstandingAmount.setTag(null);
        this.txtPendingAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the font bit is set here, yet the text block still runs, because
                // executeBindings tests text with mask 0x3, which includes this bit.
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
        // 8 is the binding id of the myEarning variable
        if (8 == variableId) {
            setMyEarning((MyEearning) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyEarning(@Nullable MyEearning MyEarning) {
        // Registering slot 0 moves change tracking from any earlier object to this one, so its
        // updates reach onFieldChange with localFieldId 0.
        updateRegistration(0, MyEarning);
        this.mMyEarning = MyEarning;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding itself that the variable changed, before the pass is
        // scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one ever registered; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMyEarning((MyEearning) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyEarning(MyEearning MyEarning, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule the rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Defaults kept when myEarning is null, so each amount is then formatted from 0f.
        float myEarningOutstanding_earnings = 0f;
        float myEarningTotal_earnings = 0f;
        float myEarningPayoutAmount = 0f;
        float myEarningAvailableSoon = 0f;
        java.lang.String outstandingEarningsText = null;
        java.lang.String totalEarningsText = null;
        java.lang.String payoutAmountText = null;
        java.lang.String availableSoonText = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flag snapshot so all four amounts come from the same object.
        MyEearning myEarning = mMyEarning;

        // Example: right after construction the flags are 0x2, 0x2 & 0x3 is nonzero, and with
        // myEarning still null each string becomes "$" followed by getDoubleAsString of 0f.
        if ((dirtyFlags & 0x3L) != 0) {

                if (myEarning != null) {
                    // read myEarning.outstanding_earnings
                    myEarningOutstanding_earnings = myEarning.outstanding_earnings;
                    // read myEarning.total_earnings
                    myEarningTotal_earnings = myEarning.total_earnings;
                    // read myEarning.getPayoutAmount()
                    myEarningPayoutAmount = myEarning.getPayoutAmount();
                    // read myEarning.getAvailableSoon()
                    myEarningAvailableSoon = myEarning.getAvailableSoon();
                }

                // The dollar sign is prepended literally; how the number itself is written is
                // decided by StringUtility.
                outstandingEarningsText = ("$") + (StringUtility.getDoubleAsString(myEarningOutstanding_earnings));
                totalEarningsText = ("$") + (StringUtility.getDoubleAsString(myEarningTotal_earnings));
                payoutAmountText = ("$") + (StringUtility.getDoubleAsString(myEarningPayoutAmount));
                availableSoonText = ("$") + (StringUtility.getDoubleAsString(myEarningAvailableSoon));
        }
        // Bit 0x2 is set only by invalidateAll, so fonts are reapplied on full invalidation and
        // not on each earnings change.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setFont(this.btnRequestPayout, this.btnRequestPayout.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.edtFrom, this.edtFrom.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtTo, this.edtTo.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView10, this.mboundView10.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView6, this.mboundView6.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView8, this.mboundView8.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.txtAvailablesoonAmount, this.txtAvailablesoonAmount.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.txtEarnings, this.txtEarnings.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.txtOutstandingAmount, this.txtOutstandingAmount.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.txtPendingAmount, this.txtPendingAmount.getResources().getString(R.string.circular_std_medium));
        }
        // Runs after the font block, so text lands on views whose typeface is already set; the
        // pending-amount view receives the payout string and the earnings view the total.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtAvailablesoonAmount, availableSoonText);
            TextViewBindingAdapter.setText(this.txtEarnings, totalEarningsText);
            TextViewBindingAdapter.setText(this.txtOutstandingAmount, outstandingEarningsText);
            TextViewBindingAdapter.setText(this.txtPendingAmount, payoutAmountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myEarning
        flag 1 (0x2L): null
    flag mapping end*/
}
