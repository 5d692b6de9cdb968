/*
 * Binds one Ride to a ride-history detail screen and puts its fields, labels and fonts on the
 * screen's views. The constructor receives the screen's views as an array, keeps each one in a
 * field and clears its tag. It then calls invalidateAll to schedule the first pass. setItem, and
 * change notices from the observed Ride, set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings copies and clears those bits, derives the display strings from
 * one snapshot of the item, and writes only the view groups whose bits were set.
 */
package com.elnetix.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elnetix.driver.R;
import com.elnetix.driver.binding.DataBindingAdapter;
import com.elnetix.driver.model.Ride;
import com.elnetix.driver.utility.StringUtility;

public class ActivityRideHistoryDetailBindingImpl extends ActivityRideHistoryDetailBinding  {

    /**
     * No layouts are included, so this stays null; mapBindings receives it as its includes
     * argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to array slots; the toolbar is the only one
     * and gets slot 22, the last of the 23 slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.ImageView rideImage;
    @NonNull
    private final android.widget.TextView baseFareValue;
    @NonNull
    private final android.widget.TextView dateLabel;
    @NonNull
    private final android.widget.TextView dateValue;
    @NonNull
    private final android.widget.TextView fareLabel;
    @NonNull
    private final android.widget.TextView fareValue;
    @NonNull
    private final android.widget.TextView gstLabel;
    @NonNull
    private final android.widget.TextView gstValue;
    @NonNull
    private final android.widget.TextView paymentTypeLabel;
    @NonNull
    private final android.widget.TextView pstLabel;
    @NonNull
    private final android.widget.TextView pstValue;
    @NonNull
    private final android.widget.ImageView rideTypeIcon;
    @NonNull
    private final android.widget.TextView rideTypeText;
    @NonNull
    private final android.widget.TextView totalFareLabel;
    @NonNull
    private final android.widget.TextView totalFareValue;
    @NonNull
    private final android.widget.TextView userNameText;
    @NonNull
    private final android.widget.TextView userRatedLabel;
    /**
     * Bit 0x1 means the Ride changed and bit 0x2 means full invalidation. The constructor's call
     * to invalidateAll replaces this initial -1 with 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityRideHistoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 is the size of the views array: slots 0 to 21 hold views tagged in the layout and
        // slot 22 holds the toolbar from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityRideHistoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class how many observable fields to track, which matches the single
        // local field id 0 used by setItem. Slots 21, 19, 20, 22 and 10 become the superclass's
        // edit, help and reprint buttons, the toolbar and txtUserRated.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[22]
            , (android.widget.TextView) bindings[10]
            );
        // Tags are cleared after lookup so that the marker tags from the layout are not left on
        // the views.
        this.btnEdit.setTag(null);
        this.btnHelp.setTag(null);
        this.btnReprint.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.rideImage = (android.widget.ImageView) bindings[1];
        this.rideImage.setTag(null);
        this.baseFareValue = (android.widget.TextView) bindings[12];
        this.baseFareValue.setTag(null);
        this.dateLabel = (android.widget.TextView) bindings[7];
        this.dateLabel.setTag(null);
        this.dateValue = (android.widget.TextView) bindings[8];
        this.dateValue.setTag(null);
        this.fareLabel = (android.widget.TextView) bindings[11];
        this.fareLabel.setTag(null);
        this.fareValue = (android.widget.TextView) bindings[6];
        this.fareValue.setTag(null);
        this.gstLabel = (android.widget.TextView) bindings[13];
        this.gstLabel.setTag(null);
        this.gstValue = (android.widget.TextView) bindings[14];
        this.gstValue.setTag(null);
        this.paymentTypeLabel = (android.widget.TextView) bindings[5];
        this.paymentTypeLabel.setTag(null);
        this.pstLabel = (android.widget.TextView) bindings[15];
        this.pstLabel.setTag(null);
        this.pstValue = (android.widget.TextView) bindings[16];
        this.pstValue.setTag(null);
        this.rideTypeIcon = (android.widget.ImageView) bindings[2];
        this.rideTypeIcon.setTag(null);
        this.rideTypeText = (android.widget.TextView) bindings[4];
        this.rideTypeText.setTag(null);
        this.totalFareLabel = (android.widget.TextView) bindings[17];
        this.totalFareLabel.setTag(null);
        this.totalFareValue = (android.widget.TextView) bindings[18];
        this.totalFareValue.setTag(null);
        this.userNameText = (android.widget.TextView) bindings[3];
        this.userNameText.setTag(null);
        this.userRatedLabel = (android.widget.TextView) bindings[9];
        this.userRatedLabel.setTag(null);
        this.txtUserRated.setTag(null);
        // The root is tagged before the first rebind is scheduled, which lets the view be mapped
        // back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them, so a full invalidation drops a
                // pending 0x1 bit. That is harmless, because every 0x3 branch in executeBindings
                // reacts to 0x2 as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether 0x1 or 0x2, counts as pending work, since executeBindings
            // resets the field to 0 only when a pass starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the only id this binding accepts. Any other id leaves the binding
        // unchanged and returns false, so the caller can tell the variable was not applied.
        if (6 == variableId) {
            setItem((Ride) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Ride Item) {
        // Registering under local field id 0 links the Ride's change callbacks to onFieldChange
        // case 0. Registering a different Ride in the same slot replaces the earlier listener.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 6 is the same id that setVariable accepts. Only bit 0x1 is set, so fonts and static
        // labels are not reapplied when just the item changes.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the only slot registered by setItem. Any other slot returns
                // false and causes no rebind.
                return onChangeItem((Ride) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(Ride Item, int fieldId) {
        // Only fieldId 0, the data binding id for "all properties", marks the item dirty. Notices
        // about a single property return false and leave the views as they are.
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
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPathImage2 = null;
        float itemFare = 0f;
        float itemPstValue = 0f;
        float itemBaseFare = 0f;
        float itemGstValue = 0f;
        android.graphics.drawable.Drawable itemRideTypeDrawable1 = null;
        java.lang.String itemPaymentType = null;
        java.lang.String itemRideType = null;
        java.lang.String itemUserName = null;
        boolean itemIsRated = false;
        long itemStartOn = 0;
        // The item is read once, so every value in this pass comes from the same Ride even if
        // setItem runs meanwhile.
        com.elnetix.driver.model.Ride item = mItem;
        java.lang.String baseFareText = null;
        java.lang.String gstText = null;
        java.lang.String pstText = null;
        java.lang.String totalFareText = null;
        java.lang.String paymentTypeText = null;
        java.lang.String fareText = null;
        java.lang.String userRatedText = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item, every local keeps its default, so the value texts read "$
                // 0.0", the date gets 0, and the rating falls through to "N/A".
                if (item != null) {
                    itemRideTypeDrawable1 = item.getRideTypeDrawable1(getRoot().getContext());
                    itemUserName = item.getUserName();
                    itemPstValue = item.getPstValue();
                    itemGstValue = item.getGstValue();
                    itemPathImage2 = item.pathImage2;
                    itemPaymentType = item.getPaymentType();
                    itemFare = item.fare;
                    itemIsRated = item.is_rated;
                    itemBaseFare = item.getBaseFare();
                    itemRideType = item.getRideType(getRoot().getContext());
                    itemStartOn = item.getStartOn();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsRated) {
                        // Bit 0x8 exists only in this local copy and selects the numeric rating
                        // branch below; it is never written back to mDirtyFlags.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // Plain float concatenation gives strings such as "$ 12.5" for 12.5f, while fareText
            // uses StringUtility for the same fare value.
            pstText = "$ " + itemPstValue;
            gstText = "$ " + itemGstValue;
            paymentTypeText = itemPaymentType + ":";
            totalFareText = "$ " + itemFare;
            baseFareText = "$ " + itemBaseFare;
            fareText = "$ " + StringUtility.getDoubleAsString(itemFare);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // rating shown as a score out of 10
            float rating = (item != null ? item.rating : 0f) * 2f;
            userRatedText = String.format("%.1f", rating) + "/10";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This overrides the rating text whenever the item is unrated, which covers the
            // null-item case where itemIsRated stays false.
            if (!itemIsRated) {
                userRatedText = "N/A";
            }
        }
        else {
            userRatedText = null;
        }

        // Every item-dependent view is written together, so a full invalidation or any whole-item
        // change refreshes all of them, including the image loaded through setSrcUrl.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.baseFareValue, baseFareText);
            TextViewBindingAdapter.setText(this.fareValue, fareText);
            TextViewBindingAdapter.setText(this.gstValue, gstText);
            TextViewBindingAdapter.setText(this.paymentTypeLabel, paymentTypeText);
            TextViewBindingAdapter.setText(this.pstValue, pstText);
            DataBindingAdapter.setSrcUrl(this.rideImage, itemPathImage2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rideTypeIcon, itemRideTypeDrawable1);
            TextViewBindingAdapter.setText(this.rideTypeText, itemRideType);
            TextViewBindingAdapter.setText(this.totalFareValue, totalFareText);
            TextViewBindingAdapter.setText(this.userNameText, itemUserName);
            // The pattern is a 12-hour clock with an AM/PM marker, for example a day, a short
            // month name, a four-digit year, then hours and minutes.
            DataBindingAdapter.setDate(this.dateValue, itemStartOn, "dd MMM yyyy hh:mm a");
            TextViewBindingAdapter.setText(this.txtUserRated, userRatedText);
        }
        // Fonts and label texts depend only on resources, so they run only after invalidateAll and
        // not when just the item changes.
        if ((dirtyFlags & 0x2L) != 0) {
                DataBindingAdapter.setFont(this.btnEdit, this.btnEdit.getResources().getString(R.string.circular_std_bold));
                DataBindingAdapter.setFont(this.btnHelp, this.btnHelp.getResources().getString(R.string.circular_std_bold));
                DataBindingAdapter.setFont(this.btnReprint, this.btnReprint.getResources().getString(R.string.circular_std_bold));
                DataBindingAdapter.setFont(this.dateLabel, this.dateLabel.getResources().getString(R.string.circular_std_medium));
                DataBindingAdapter.setFont(this.dateValue, this.dateValue.getResources().getString(R.string.circular_std_medium));
                DataBindingAdapter.setFont(this.fareLabel, this.fareLabel.getResources().getString(R.string.circular_std_medium));
                DataBindingAdapter.setFont(this.baseFareValue, this.baseFareValue.getResources().getString(R.string.circular_std_medium));
                DataBindingAdapter.setFont(this.fareValue, this.fareValue.getResources().getString(R.string.circular_std_medium));
                DataBindingAdapter.setFont(this.gstLabel, this.gstLabel.getResources().getString(R.string.circular_std_medium));
                DataBindingAdapter.setFont(this.gstValue, this.gstValue.getResources().getString(R.string.circular_std_medium));
                DataBindingAdapter.setFont(this.paymentTypeLabel, this.paymentTypeLabel.getResources().getString(R.string.circular_std_medium));
                DataBindingAdapter.setFont(this.pstLabel, this.pstLabel.getResources().getString(R.string.circular_std_medium));
                DataBindingAdapter.setFont(this.pstValue, this.pstValue.getResources().getString(R.string.circular_std_medium));
                DataBindingAdapter.setFont(this.rideTypeText, this.rideTypeText.getResources().getString(R.string.circular_std_medium));
                DataBindingAdapter.setFont(this.totalFareLabel, this.totalFareLabel.getResources().getString(R.string.circular_std_medium));
                DataBindingAdapter.setFont(this.totalFareValue, this.totalFareValue.getResources().getString(R.string.circular_std_medium));
                DataBindingAdapter.setFont(this.userNameText, this.userNameText.getResources().getString(R.string.circular_std_medium));
                DataBindingAdapter.setFont(this.userRatedLabel, this.userRatedLabel.getResources().getString(R.string.circular_std_medium));
                DataBindingAdapter.setFont(this.txtUserRated, this.txtUserRated.getResources().getString(R.string.circular_std_medium));
                // The date and user-rated labels end in ":" with no space, while the fare, GST,
                // PST and total labels end in ": ".
                TextViewBindingAdapter.setText(this.dateLabel, this.dateLabel.getResources().getString(R.string.date) + (":"));
                TextViewBindingAdapter.setText(this.fareLabel, (this.fareLabel.getResources().getString(R.string.ride_fare)) + (": "));
                TextViewBindingAdapter.setText(this.gstLabel, (this.gstLabel.getResources().getString(R.string.gst)) + (": "));
                TextViewBindingAdapter.setText(this.pstLabel, (this.pstLabel.getResources().getString(R.string.pst)) + (": "));
                TextViewBindingAdapter.setText(this.totalFareLabel, (this.totalFareLabel.getResources().getString(R.string.total_fare)) + (": "));
                TextViewBindingAdapter.setText(this.userRatedLabel, (this.userRatedLabel.getResources().getString(R.string.user_rated)) + (":"));
        }
    }
}
