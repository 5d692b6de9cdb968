/*
 * Holds one address with its coordinates. Gson fills it from the address, latitude and longitude
 * keys, and it travels as a Parcelable; the Parcel constructor reads the fields in the order
 * writeToParcel writes them.
 */
package com.elnetix.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elnetix.driver.base.model.BaseModel;

/**
 * A place of a ride (pick-up or drop-off): its address text and coordinates in decimal degrees.
 */
public class MyLocation extends BaseModel {

    @Expose
    @SerializedName("address")
    public String address;
    /**
     * Coordinates default to 0.0 when a key is absent, which is a valid point, so a missing value
     * cannot be told apart from one at 0,0.
     */
    @Expose
    @SerializedName("latitude")
    public double latitude;
    @Expose
    @SerializedName("longitude")
    public double longitude;

    /**
     * The empty constructor leaves address null and both coordinates at 0.0.
     */
    public MyLocation() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order is base fields, address, latitude, then longitude; the Parcel constructor
        // below must match it exactly.
        dest.writeString(this.address);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    protected MyLocation(Parcel in) {
        super(in);
        this.address = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public static final Parcelable.Creator<MyLocation> CREATOR = new Parcelable.Creator<MyLocation>() {
        @Override
        public MyLocation createFromParcel(Parcel in) {
            return new MyLocation(in);
        }

        @Override
        public MyLocation[] newArray(int size) {
            return new MyLocation[size];
        }
    };
}
