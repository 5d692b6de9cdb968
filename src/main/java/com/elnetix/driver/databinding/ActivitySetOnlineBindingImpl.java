/*
 * Builds the online screen from the stored flag. setPrefs sets bit 0x1, and invalidateAll sets bit
 * 0x2; either one makes executeBindings read "is_online" and choose the status string, the status
 * colour and the button label together. Bit 0x2 also reapplies the two fonts. The pair of choices
 * is always derived from the same boolean, so the status text and the button label never disagree
 * within one pass.
 */
package com.elnetix.driver.databinding;

import android.content.SharedPreferences;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elnetix.driver.R;
import com.elnetix.driver.binding.DataBindingAdapter;

/**
 * Binds the stored "is_online" flag: the status text and its colour, and the button label that
 * offers the opposite state. SharedPreferences is not observable, so the screen calls
 * invalidateAll after it writes the flag; flag 0x1 tracks prefs and flag 0x2 a full invalidation.
 */
public class ActivitySetOnlineBindingImpl extends ActivitySetOnlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is looked up by id. The status text in slot 1 and the button in slot 2
        // are found through their binding tags, and the root sits in slot 0.
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetOnlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 covers slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySetOnlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count: prefs is stored, not observed, so no slot is
        // registered.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags are cleared after mapping, and the root is then tagged as belonging to this
        // binding.
        this.btnOnlineOffline.setTag(null);
        this.txtStatus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so a full invalidation rereads the flag as well.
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
        // 9: prefs
        if (9 == variableId) {
            setPrefs((SharedPreferences) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrefs(@Nullable SharedPreferences prefs) {
        // No updateRegistration here, so a later write to the same prefs changes nothing on screen
        // until setPrefs or invalidateAll runs again.
        this.mPrefs = prefs;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Nothing is registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setPrefs that arrives during the
        // bind schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedPreferences prefs = mPrefs;
        boolean prefsIsOnline = false;
        java.lang.String statusText = null;
        java.lang.String buttonText = null;
        int statusColor = 0;

        // Both bits fall inside this mask, so setPrefs and invalidateAll each reread the flag.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no prefs the driver counts as offline.
            if (prefs != null) {
                // The flag is read from the prefs at bind time, not at setPrefs time. For example,
                // with is_online true the status shows you_are_online in status_online colour and
                // the button offers go_offline.
                prefsIsOnline = prefs.getBoolean("is_online", false);
            }
            statusText = txtStatus.getResources().getString(prefsIsOnline ? R.string.you_are_online : R.string.you_are_offline);
            buttonText = btnOnlineOffline.getResources().getString(prefsIsOnline ? R.string.go_offline : R.string.go_online);
            // getColorFromResource resolves the colour through txtStatus's context.
            statusColor = getColorFromResource(txtStatus, prefsIsOnline ? R.color.status_online : R.color.status_offline);
        }
        // Only a full invalidation sets bit 0x2, so the fonts are applied once at construction and
        // again after each invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdapter.setFont(this.btnOnlineOffline, this.btnOnlineOffline.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.txtStatus, this.txtStatus.getResources().getString(R.string.circular_std_medium));
        }
        // The text, its colour and the label are written together, so the screen never shows one
        // state's text with the other's colour.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.txtStatus, statusText);
            this.txtStatus.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.btnOnlineOffline, buttonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prefs
        flag 1 (0x2L): null
    flag mapping end*/
}
