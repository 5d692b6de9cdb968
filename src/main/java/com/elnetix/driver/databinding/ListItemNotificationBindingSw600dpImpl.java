/*
 * Binds a notification row for this layout variant. The message text and a timestamp formatted
 * with a fixed pattern fill two text views, both views get a medium font, and tapping the card
 * passes the view and the current notification to the click listener. Setters and whole-item
 * notices OR bits into mDirtyFlags and request a rebind; executeBindings then consumes the bits
 * and updates only the affected views. invalidateAll, called last in the constructor, sets 0x4 so
 * that the first pass also does the one-time font and listener setup.
 */
package com.elnetix.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elnetix.driver.R;
import com.elnetix.driver.binding.DataBindingAdapter;

public class ListItemNotificationBindingSw600dpImpl extends ListItemNotificationBinding implements com.elnetix.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ListItemNotificationBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings yields four views: index 0 is the root layout, 1 the card, 2 the message and
        // 3 the date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemNotificationBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count; only the notification is observed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        this.layoutCard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.elnetix.driver.generated.callback.OnClickListener(this, 1);
        // Called after all view fields are set, so the first bind can use them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 discards the all-ones start value. The 0x5 and 0x4 checks both
                // match 0x4, so the next pass runs every branch.
                mDirtyFlags = 0x4L;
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
        // Variable ids 6 and 7 are the same ids the setters send to notifyPropertyChanged; unknown
        // ids return false without side effects.
        if (6 == variableId) {
            setItem((com.elnetix.driver.model.Notification) variable);
        }
        else if (7 == variableId) {
            setItemClickListener((com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.elnetix.driver.model.Notification Item) {
        // Registers the notification as observed slot 0, so its change notices are routed to
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener ItemClickListener) {
        // The bit set here, 0x2, is not checked by executeBindings. Taps read mItemClickListener
        // directly, so a new listener works without a rebind.
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.elnetix.driver.model.Notification) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.elnetix.driver.model.Notification Item, int fieldId) {
        // Only a whole-object notice (fieldId 0) marks the item dirty and returns true. Notices
        // for individual properties return false and do not refresh the row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock keeps any change made during the update
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMsgEn = null;
        java.lang.String mboundView3GetResourcesGetStringCircular_std_medium = null;
        long itemLiveOn = 0;
        java.lang.String mboundView2GetResourcesGetStringCircular_std_medium = null;
        com.elnetix.driver.model.Notification Item = mItem;
        com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener itemClickListener = mItemClickListener;

        // 0x5 matches a new item or the initial pass. A null notification leaves liveOn at 0 and
        // msgEn null, and both are passed on unchanged.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (Item != null) {
                        // read item.liveOn
                        itemLiveOn = Item.liveOn;
                        // read item.msgEn
                        itemMsgEn = Item.msgEn;
                    }
        }
        // 0x4 is set only by invalidateAll, so the font names are fetched once, from each view's
        // own resources.
        if ((dirtyFlags & 0x4L) != 0) {



                // read @string/circular_std_medium
                mboundView3GetResourcesGetStringCircular_std_medium = mboundView3.getResources().getString(R.string.circular_std_medium);
                // read @string/circular_std_medium
                mboundView2GetResourcesGetStringCircular_std_medium = mboundView2.getResources().getString(R.string.circular_std_medium);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, itemMsgEn);
            // setDate receives the raw liveOn value and the pattern, and does the formatting
            // itself.
            DataBindingAdapter.setDate(this.mboundView3, itemLiveOn, "dd MMM yyyy hh:mm a");
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener and fonts are applied only on the initial pass. mCallback17 sends each
            // tap to _internalCallbackOnClick.
            this.layoutCard.setOnClickListener(mCallback17);
            DataBindingAdapter.setFont(this.mboundView2, mboundView2GetResourcesGetStringCircular_std_medium);
            DataBindingAdapter.setFont(this.mboundView3, mboundView3GetResourcesGetStringCircular_std_medium);
        }
    }

    // Listener Stub Implementations
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // itemClickListener != null
            boolean itemClickListenerJavaLangObjectNull = false;
            // item
            com.elnetix.driver.model.Notification Item = mItem;
            // itemClickListener
            com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener itemClickListener = mItemClickListener;



            // A missing listener makes the tap a no-op. sourceId is ignored since only callback id
            // 1 exists. The item sent is mItem as it is at tap time, possibly null.
            itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
            if (itemClickListenerJavaLangObjectNull) {



                itemClickListener.onItemClick(callbackArg_0, Item);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
