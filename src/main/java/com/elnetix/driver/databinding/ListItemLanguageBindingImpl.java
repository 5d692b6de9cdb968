/*
 * Binds one language row: the card, a name text and a radio-style checkbox image are driven by a
 * Language item. A tap on the card goes to an item click listener. Setters mark bits in
 * mDirtyFlags and request a rebind, and executeBindings consumes the bits under a lock. The item
 * is observed in slot 0, so a whole-item change or a change with field id 12 redraws only the
 * affected views.
 */
package com.elnetix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnetix.driver.R;
import com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter;
import com.elnetix.driver.generated.callback.OnClickListener;
import com.elnetix.driver.model.Language;

public class ListItemLanguageBindingImpl extends ListItemLanguageBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Click wrapper with id 1, attached to the whole card during the first full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ListItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: index 0 is the card (also the root), 1 the name text and 2 the
        // checkbox image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.imgCheckbox.setTag(null);
        this.layoutCard.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with just the full-bind bit, which every check in
                // executeBindings includes.
                mDirtyFlags = 0x8L;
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
        // Ids 6 and 7 go to the item and listener setters. Others return false.
        if (6 == variableId) {
            setItem((Language) variable);
        }
        else if (7 == variableId) {
            setItemClickListener((RecyclerViewArrayAdapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Language Item) {
        // Observes the new item in slot 0, replacing the previous item's registration.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable RecyclerViewArrayAdapter.OnItemClickListener ItemClickListener) {
        // Only stored. The click callback reads it at tap time, so no view refresh follows.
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
                return onChangeItem((Language) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(Language Item, int fieldId) {
        // Field id 0 dirties everything that depends on the item. Field id 12 sets only 0x4, which
        // redraws colour and checkbox but not the name. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so setter calls during the pass schedule another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable itemSelectedCheckboxDrawable = null;
        boolean itemIsSelected = false;
        com.elnetix.driver.model.Language item = mItem;
        java.lang.String itemName = null;
        com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener itemClickListener = mItemClickListener;
        int itemSelectedTextColor = 0;

        // 0xd is item, field 12 or full bind. When selected, the text is yellow and the image is
        // ic_radio_active. Otherwise the text is white and the image is ic_radio_deactive.
        if ((dirtyFlags & 0xdL) != 0) {


                // A null item counts as unselected, so the row shows white text and the inactive
                // radio image.
                if (item != null) {
                    // read item.isSelected()
                    itemIsSelected = item.isSelected();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(itemIsSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read itemIsSelected ? R.color.yellow : R.color.white
                itemSelectedTextColor = getColorFromResource(mboundView1, (itemIsSelected) ? (R.color.yellow) : (R.color.white));
                // read itemIsSelected ? R.drawable.ic_radio_active : R.drawable.ic_radio_deactive
                itemSelectedCheckboxDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgCheckbox.getContext(), (itemIsSelected) ? (R.drawable.ic_radio_active) : (R.drawable.ic_radio_deactive));

            // The name is read only for 0x1 or 0x8, so a field-12-only change keeps the current
            // text.
            if ((dirtyFlags & 0x9L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.name;
                }
            }
        }

        // Same 0xd mask as the computation, so the colour and drawable applied here are the fresh
        // ones.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgCheckbox, itemSelectedCheckboxDrawable);
            this.mboundView1.setTextColor(itemSelectedTextColor);
        }
        // Full bind only: wires the card click and the font, neither of which depends on the item.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutCard.setOnClickListener(mCallback16);
            com.elnetix.driver.binding.DataBindingAdapter.setFont(this.mboundView1, mboundView1.getResources().getString(R.string.circular_std_book));
        }
        // With a null item, itemName stays null and the text is cleared.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // item
        com.elnetix.driver.model.Language item = mItem;
        // itemClickListener
        com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener itemClickListener = mItemClickListener;



        // Uses the item and listener current at tap time. With no listener the tap is ignored.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
            itemClickListener.onItemClick(callbackArg_0, item);
        }
    }
}
