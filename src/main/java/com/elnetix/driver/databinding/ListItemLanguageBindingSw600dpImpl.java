/*
 * Binds one language row: the language name goes into a text view, and the item's selected state
 * picks a yellow or white text color and an active or inactive radio drawable. A tap on the card
 * passes the view and the current item to a click listener. Setters and observed item changes only
 * OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * and updates only the views they cover. The constructor ends with invalidateAll, so the first
 * pass also applies the font and the click listener, which later passes skip.
 */
package com.elnetix.driver.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elnetix.driver.R;
import com.elnetix.driver.binding.DataBindingAdapter;

public class ListItemLanguageBindingSw600dpImpl extends ListItemLanguageBinding implements com.elnetix.driver.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public ListItemLanguageBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of three views, which the
        // private constructor unpacks by index: 0 is the card layout, 1 the name text and 2 the
        // checkbox image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemLanguageBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the item, as local field 0, is
        // observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.imgCheckbox.setTag(null);
        this.layoutCard.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.elnetix.driver.generated.callback.OnClickListener(this, 1);
        // Runs last so that every view field is assigned before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the all-ones start value and
                // any pending bits with just 0x8. Bit 0x8 is inside the 0xd, 0x9 and 0x8 masks, so
                // executeBindings then takes every branch.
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
        // Ids 6 and 7 match the property ids that setItem and setItemClickListener pass to
        // notifyPropertyChanged; any other id changes nothing and returns false.
        if (6 == variableId) {
            setItem((com.elnetix.driver.model.Language) variable);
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
    public void setItem(@Nullable com.elnetix.driver.model.Language Item) {
        // Registers the new item as observed local field 0 in place of the previous one, so its
        // property changes arrive in onFieldChange.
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
        // Only bit 0x2 is set, and no branch of executeBindings tests it. The listener is read
        // from mItemClickListener when a tap happens, so a new listener takes effect without
        // updating any view.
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
                return onChangeItem((com.elnetix.driver.model.Language) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole item changed and sets 0x1, which refreshes every item-driven view.
     * fieldId 12 is mapped to item.selected and sets 0x4, which refreshes only the color and the
     * checkbox. Returning true asks for a rebind; any other field id is ignored.
     */
    private boolean onChangeItem(com.elnetix.driver.model.Language Item, int fieldId) {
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
            // Reading and clearing under one lock means a change that lands while the views are
            // updated sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String bookFont = null;
        int itemSelectedTextColor = 0;
        boolean itemSelected = false;
        Drawable itemSelectedCheckboxDrawable = null;
        com.elnetix.driver.model.Language Item = mItem;
        com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener itemClickListener = mItemClickListener;

        // 0xd covers the item, item.selected and the initial pass. For example, a selected change
        // sets only 0x4, so this block runs (0x4 & 0xd is nonzero) but the name block does not
        // (0x4 & 0x9 is 0). With a null item, selected stays false, which gives white text and the
        // inactive drawable.
        if ((dirtyFlags & 0xdL) != 0) {



                    if (Item != null) {
                        // read item.selected
                        itemSelected = Item.isSelected();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(itemSelected) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read item.selected ? @color/yellow : @color/white
                    itemSelectedTextColor = getColorFromResource(this.mboundView1, itemSelected ? R.color.yellow : R.color.white);


                // read item.selected ? @drawable/ic_radio_active : @drawable/ic_radio_deactive
                itemSelectedCheckboxDrawable = AppCompatResources.getDrawable(this.imgCheckbox.getContext(), itemSelected ? R.drawable.ic_radio_active : R.drawable.ic_radio_deactive);
        }
        if ((dirtyFlags & 0x9L) != 0) {



                    if (Item != null) {
                        // read item.name
                        itemName = Item.name;
                    }
        }
        // Only the initial pass sets 0x8, so the font name is looked up once.
        if ((dirtyFlags & 0x8L) != 0) {



                // read @string/circular_std_book
                bookFont = mboundView1.getResources().getString(R.string.circular_std_book);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imgCheckbox, itemSelectedCheckboxDrawable);
            this.mboundView1.setTextColor(itemSelectedTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener and the font are attached once. mCallback33 routes each tap to
            // _internalCallbackOnClick, which reads the current item and listener at that moment.
            this.layoutCard.setOnClickListener(mCallback33);
            DataBindingAdapter.setFont(this.mboundView1, bookFont);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null item leaves itemName null, and that null is what the text view receives.
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }
    }

    // Listener Stub Implementations
    @SuppressWarnings("unchecked")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // itemClickListener != null
            boolean itemClickListenerJavaLangObjectNull = false;
            // item
            com.elnetix.driver.model.Language Item = mItem;
            // itemClickListener
            com.elnetix.driver.base.adapter.RecyclerViewArrayAdapter.OnItemClickListener itemClickListener = mItemClickListener;



            // With no listener set, the tap is dropped. sourceId is not checked because this
            // binding has one click callback, with id 1. The item passed is whatever mItem holds
            // at tap time, and it can be null.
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
        flag 2 (0x4L): item.selected
        flag 3 (0x8L): null
        flag 4 (0x10L): item.selected ? @color/yellow : @color/white
        flag 5 (0x20L): item.selected ? @color/yellow : @color/white
        flag 6 (0x40L): item.selected ? @drawable/ic_radio_active : @drawable/ic_radio_deactive
        flag 7 (0x80L): item.selected ? @drawable/ic_radio_active : @drawable/ic_radio_deactive
    flag mapping end*/
}
