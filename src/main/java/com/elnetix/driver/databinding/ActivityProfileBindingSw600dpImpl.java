/*
 * Binds a User to the profile layout variant built from 12 views. It follows the same scheme as
 * the profile binding above: the toolbar sits in slot 11, and a dirty bit set by setUser (0x1) or
 * invalidateAll (0x2) leads executeBindings to copy the user's contact fields and photo into the
 * views. Only 0x2 passes apply fonts and attach the watchers, and those watchers push first- and
 * last-name edits back into the User. No button is passed to the base class, and the user values
 * are written before the fonts and watchers are set up.
 */
package com.elnetix.driver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;
import com.elnetix.driver.binding.DataBindingAdapter;
import com.elnetix.driver.model.User;

public class ActivityProfileBindingSw600dpImpl extends ActivityProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is found by id and goes into slot 11, which matches the bindings[11] cast
        // below.
        sViewsWithIds.put(R.id.toolbar, 11);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final android.widget.TextView mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into user.firstName
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtFirstName);
            // mUser is read at edit time; with no user set, the edit is ignored instead of
            // throwing.
            com.elnetix.driver.model.User user = mUser;
            if (user != null) {
                user.setFirstName(text);
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into user.lastName
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtLastName);
            // The last-name counterpart of the listener above; it writes through setLastName.
            com.elnetix.driver.model.User user = mUser;
            if (user != null) {
                user.setLastName(text);
            }
        }
    };

    public ActivityProfileBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array, slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Button slot receives null, so no button is bound here. Neither its tag nor its font
        // is touched below.
        super(bindingComponent, root, 0
            , null
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            );
        this.edtCountryCode.setTag(null);
        this.edtEmail.setTag(null);
        this.edtFirstName.setTag(null);
        this.edtLastName.setTag(null);
        this.edtMobileNumber.setTag(null);
        this.img.setTag(null);
        this.inputLayoutEmail.setTag(null);
        this.inputLayoutFirstName.setTag(null);
        this.inputLayoutLastName.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Called last because it schedules executeBindings, which uses every view field assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L with 0x2. That one bit runs both the user block (mask
                // 0x3) and the font/watcher block (mask 0x2).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1L, means bindings are pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 13 (user) is accepted; any other id returns false and changes nothing.
        if (13 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(User User) {
        this.mUser = User;
        synchronized(this) {
            // OR keeps a pending 0x2. If invalidateAll is followed by setUser before the rebind,
            // the flags are 0x3 and the pass does everything once.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding that the user variable changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags inside the lock means that any update arriving mid-pass sets a
            // new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userCountryCode = null;
        java.lang.String userMobileNumber = null;
        java.lang.String userFirstName = null;
        java.lang.String userLastName = null;
        java.lang.String userProfilePhoto = null;
        java.lang.String userEmail = null;
        com.elnetix.driver.model.User user = mUser;

        // A null user leaves every local null, so the fields below are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.countryCode
                    userCountryCode = user.countryCode;
                    // read user.mobileNumber
                    userMobileNumber = user.mobileNumber;
                    // read user.firstName
                    userFirstName = user.getFirstName();
                    // read user.lastName
                    userLastName = user.getLastName();
                    // read user.profilePhoto
                    userProfilePhoto = user.getProfilePhoto();
                    // read user.email
                    userEmail = user.getEmail();
                }
        }
        // Here the text is set before the watchers are attached. On the first pass (flags 0x2),
        // the name fields are filled with no inverse listener present, so that first fill is not
        // written back. On later passes the watchers exist and do write back.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCountryCode, userCountryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtFirstName, userFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtLastName, userLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtMobileNumber, userMobileNumber);
            // The photo URL is null when no user is set.
            DataBindingAdapter.setSrcUrl(this.img, userProfilePhoto, true);
        }
        // Runs only on full invalidation; a setUser pass (0x1) skips the fonts and watchers.
        if ((dirtyFlags & 0x2L) != 0) {

            DataBindingAdapter.setFont(this.edtCountryCode, this.edtCountryCode.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtEmail, this.edtEmail.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtFirstName, this.edtFirstName.getResources().getString(R.string.circular_std_book));
            // From here on, every edit in edtFirstName calls setFirstName on the user bound at
            // that moment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtFirstNameandroidTextAttrChanged);
            DataBindingAdapter.setFont(this.edtLastName, this.edtLastName.getResources().getString(R.string.circular_std_book));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtLastNameandroidTextAttrChanged);
            DataBindingAdapter.setFont(this.edtMobileNumber, this.edtMobileNumber.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutEmail, this.inputLayoutEmail.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutFirstName, this.inputLayoutFirstName.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutLastName, this.inputLayoutLastName.getResources().getString(R.string.circular_std_book));
            // No font is applied to a button, since none is bound in this class.
            DataBindingAdapter.setFont(this.mboundView8, this.mboundView8.getResources().getString(R.string.circular_std_book));
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
