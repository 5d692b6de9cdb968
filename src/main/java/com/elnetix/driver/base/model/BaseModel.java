package com.elnetix.driver.base.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/**
 * Base of the models that views observe and screens pass in intents. It holds no state of its
 * own, so it writes nothing to the Parcel; subclasses write their fields after calling super.
 */
public abstract class BaseModel extends BaseObservable implements Parcelable {

    public BaseModel() {
    }

    /**
     * Reads nothing, to match writeToParcel. Subclasses must read their fields in the order they
     * wrote them.
     */
    protected BaseModel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
