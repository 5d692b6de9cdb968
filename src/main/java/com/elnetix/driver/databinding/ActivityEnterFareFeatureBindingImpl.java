/*
 * Collects the fare summary views into the base binding and applies fonts on the first pass. The
 * constructor maps 13 slots, stores the seven public views and five unnamed text views, clears
 * their layout tags and calls invalidateAll. That sets flag 0x1 and requests a rebind.
 * executeBindings then clears the flags and applies a bold font to the submit button and a medium
 * font to every text view. No variable or observed field exists, so fonts are applied again only
 * after another invalidateAll.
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
 * Binds the fare summary layout, which has no variables; the screen fills the amounts itself,
 * so the only work here is applying fonts once after inflation.
 */
public class ActivityEnterFareFeatureBindingImpl extends ActivityEnterFareFeatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar and the subject spinner have ids but no binding tags, so they go to slots 11 and
     * 12, after the tagged views in slots 0 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.sp_subject, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1, 3, 5, 7 and 9 hold tagged text views without public fields, interleaved with the
     * amount views in slots 2, 4, 6 and 8. Their only binding is a font.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityEnterFareFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 to 12, all of which are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEnterFareFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: baseFareTxt, btnSubmit, gstTxt,
        // pstTxt, spSubject, toolbar, totalFareTxt. The slot read for each must be the one
        // mapBindings gave that view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Spinner) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Only tagged views are cleared; the toolbar and the spinner were found by id and have no
        // such tag.
        this.baseFareTxt.setTag(null);
        this.btnSubmit.setTag(null);
        this.gstTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pstTxt.setTag(null);
        this.totalFareTxt.setTag(null);
        setRootTag(root);
        // Called last, so the pass it schedules sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single flag this class checks.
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
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps an invalidateAll that arrives during the
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Without 0x1 the pass does nothing, so a rebind requested without invalidateAll leaves
        // the fonts as they are.
        if ((dirtyFlags & 0x1L) != 0) {
            DataBindingAdapter.setFont(this.baseFareTxt, this.baseFareTxt.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.btnSubmit, this.btnSubmit.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.gstTxt, this.gstTxt.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView7, this.mboundView7.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.mboundView9, this.mboundView9.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.pstTxt, this.pstTxt.getResources().getString(R.string.circular_std_medium));
            DataBindingAdapter.setFont(this.totalFareTxt, this.totalFareTxt.getResources().getString(R.string.circular_std_medium));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
