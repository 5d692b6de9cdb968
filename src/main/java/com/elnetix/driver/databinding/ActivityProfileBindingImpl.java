/*
 * Binds a User to the profile screen's views in both directions. The constructor collects the
 * inflated views into an indexed array and hands them to the ActivityProfileBinding base, then
 * schedules a first pass. setUser and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings reads and clears those bits under the object's lock and decides which view
 * updates to run. It copies email, mobile number, country code, names and photo URL from the user
 * into the views. Two inverse listeners send edits in the first- and last-name fields back into
 * the same User, which makes those two fields the only two-way ones.
 */
package com.elnetix.driver.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elnetix.driver.R;
import com.elnetix.driver.binding.DataBindingAdapter;
import com.elnetix.driver.model.User;

public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the toolbar is found by id, and it goes into slot 12 of the bindings array. That is why
     * the constructor casts bindings[12] to Toolbar.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The views in slots 0 and 8 have no field in the base class, so they are kept here;
     * mboundView8 only ever receives a font.
     */
    private final android.widget.TextView mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtFirstNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into user.firstName
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtFirstName);
            // mUser is read at the moment of the edit, not when the listener is created, so a name
            // typed before any user is set is simply dropped.
            com.elnetix.driver.model.User user = mUser;
            if (user != null) {
                user.setFirstName(text);
            }
        }
    };
    /**
     * Mirrors the first-name listener but calls setLastName. It is attached to edtLastName only in
     * the 0x2 block of executeBindings.
     */
    private androidx.databinding.InverseBindingListener edtLastNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into user.lastName
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtLastName);
            com.elnetix.driver.model.User user = mUser;
            if (user != null) {
                user.setLastName(text);
            }
        }
    };

    public ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array, covering slots 0 through 12; the highest slot used
        // below is 12, for the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Changes made to the User elsewhere therefore
        // reach the views only after setUser or invalidateAll marks the binding dirty.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // Each bound view's tag is cleared once the view has been placed in the array.
        this.btnUpdateProfile.setTag(null);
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
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last because it schedules executeBindings, which touches every view field assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the initial -1L with 0x2. One 0x2 bit is
                // enough to run both the font/watcher block (mask 0x2) and the user block (mask
                // 0x3).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1L before the first
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 is the id this layout uses for user. Any other id leaves the state unchanged and
        // returns false. A non-null value that is not a User makes the cast throw
        // ClassCastException.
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
            // ORs so that a pending 0x2 survives. For example, if invalidateAll and then setUser
            // both run before the rebind, the flags are 0x3 and each block executes once.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 13 changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock. A setUser that arrives while the
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userEmail = null;
        java.lang.String userMobileNumber = null;
        java.lang.String userCountryCode = null;
        com.elnetix.driver.model.User user = mUser;
        java.lang.String userFirstName = null;
        java.lang.String userLastName = null;
        java.lang.String userProfilePhoto = null;

        // A new user (0x1) or a full invalidation (0x2) reloads every value. When user is null,
        // all locals stay null, so the fields are cleared and setSrcUrl receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.mobileNumber
                    userMobileNumber = user.mobileNumber;
                    // read user.countryCode
                    userCountryCode = user.countryCode;
                    // read user.firstName
                    userFirstName = user.getFirstName();
                    // read user.lastName
                    userLastName = user.getLastName();
                    // read user.profilePhoto
                    userProfilePhoto = user.getProfilePhoto();
                }
        }
        // Fonts and watchers do not depend on the user, so a setUser alone (flags 0x1) skips this
        // block.
        if ((dirtyFlags & 0x2L) != 0) {

            DataBindingAdapter.setFont(this.btnUpdateProfile, this.btnUpdateProfile.getResources().getString(R.string.circular_std_bold));
            DataBindingAdapter.setFont(this.edtCountryCode, this.edtCountryCode.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtEmail, this.edtEmail.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.edtFirstName, this.edtFirstName.getResources().getString(R.string.circular_std_book));
            // Attaches the inverse listener, so every text change in edtFirstName calls
            // setFirstName on the user bound at that moment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtFirstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtFirstNameandroidTextAttrChanged);
            DataBindingAdapter.setFont(this.edtLastName, this.edtLastName.getResources().getString(R.string.circular_std_book));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtLastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtLastNameandroidTextAttrChanged);
            DataBindingAdapter.setFont(this.edtMobileNumber, this.edtMobileNumber.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutEmail, this.inputLayoutEmail.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutFirstName, this.inputLayoutFirstName.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.inputLayoutLastName, this.inputLayoutLastName.getResources().getString(R.string.circular_std_book));
            DataBindingAdapter.setFont(this.mboundView8, this.mboundView8.getResources().getString(R.string.circular_std_book));
        }
        // This block follows the font block, so the name watchers are already attached when the
        // name fields get their text. A text change made here fires the inverse listeners, which
        // write the displayed value back into the same user.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCountryCode, userCountryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtFirstName, userFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtLastName, userLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtMobileNumber, userMobileNumber);
            DataBindingAdapter.setSrcUrl(this.img, userProfilePhoto, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
