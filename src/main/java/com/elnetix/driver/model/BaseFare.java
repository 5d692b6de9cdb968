package com.elnetix.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnetix.driver.base.model.BaseModel;

/**
 * Fare settings of the driver's car type, bound to the home screen as "basefare". No view reads
 * a value from it yet, so it carries no fields.
 */
public class BaseFare extends BaseModel {

    public BaseFare() {
    }

    /**
     * Reads only the parent's fields; any field added here must be written and read in the same
     * order.
     */
    protected BaseFare(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<BaseFare> CREATOR = new Parcelable.Creator<BaseFare>() {
        @Override
        public BaseFare createFromParcel(Parcel in) {
            return new BaseFare(in);
        }

        @Override
        public BaseFare[] newArray(int size) {
            return new BaseFare[size];
        }
    };
}
