/*
 * Binds one notification row: the message text and a formatted timestamp go into two text views,
 * and both views get a medium font. A tap on the card passes the view and the current notification
 * to the click listener. Setters and whole-item change notices set bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears those bits and refreshes only what they cover. Bit
 * 0x4 is set only by invalidateAll and covers the one-time font and listener setup, which the
 * constructor triggers as its last step.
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

public class ListItemNotificationBindingImpl extends ListItemNotificationBinding implements com.elnetix.driver.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback30;

    public ListItemNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views, unpacked by index: 0 is the root layout, 1 the card, 2
        // the message text and 3 the date text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the notification, at slot 0.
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
        mCallback30 = new com.elnetix.driver.generated.callback.OnClickListener(this, 1);
        // Runs after every view field is assigned, so the first bind sees them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value with 0x4. Bit 0x4 falls inside both the
                // 0x5 and 0x4 masks, so the next pass runs every branch.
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
        // Ids 6 and 7 match the ids the setters pass to notifyPropertyChanged; any other id
        // changes nothing and returns false.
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
        // Registers the new notification as observed local field 0, so its change notices reach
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
        // Bit 0x2 is tested by no branch of executeBindings. The listener is read only when a tap
        // arrives, so replacing it needs no view update.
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
        // Only fieldId 0, the notice that the whole object changed, triggers a rebind. A notice
        // for any single property returns false and leaves the row as it is.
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
            // The snapshot and clear share one lock, so bits set while the views are updated
            // survive and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemMsgEn = null;
        java.lang.String mboundView3GetResourcesGetStringCircular_std_medium = null;
        long itemLiveOn = 0;
        java.lang.String mboundView2GetResourcesGetStringCircular_std_medium = null;
        com.elnetix.driver.model.Notification Item = mItem;
        com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener itemClickListener = mItemClickListener;

        // 0x5 covers a new item and the initial pass. With a null item, liveOn stays 0 and msgEn
        // stays null, and those values are what reach the views.
        if ((dirtyFlags & 0x5L) != 0) {



                    if (Item != null) {
                        // read item.liveOn
                        itemLiveOn = Item.liveOn;
                        // read item.msgEn
                        itemMsgEn = Item.msgEn;
                    }
        }
        // Only the initial pass sets 0x4, so each view's font name is read from its resources
        // once.
        if ((dirtyFlags & 0x4L) != 0) {



                // read @string/circular_std_medium
                mboundView3GetResourcesGetStringCircular_std_medium = mboundView3.getResources().getString(R.string.circular_std_medium);
                // read @string/circular_std_medium
                mboundView2GetResourcesGetStringCircular_std_medium = mboundView2.getResources().getString(R.string.circular_std_medium);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, itemMsgEn);
            // liveOn and the pattern are handed to setDate, which formats them for the view.
            DataBindingAdapter.setDate(this.mboundView3, itemLiveOn, "dd MMM yyyy hh:mm a");
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener and fonts are applied once. mCallback30 routes each tap to
            // _internalCallbackOnClick.
            this.layoutCard.setOnClickListener(mCallback30);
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



            // With no listener, the tap is ignored. sourceId goes unchecked because there is a
            // single click callback, with id 1. The notification passed is whatever mItem holds at
            // tap time, and it can be null.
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
