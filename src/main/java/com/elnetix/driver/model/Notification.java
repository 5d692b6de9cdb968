/*
 * A message that Gson parses from msg_en and live_on and that travels as a Parcelable.
 * writeToParcel and the Parcel constructor handle the base fields, the text and then the time,
 * always in the same order.
 */
package com.elnetix.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elnetix.driver.base.model.BaseModel;

/**
 * A message from the service to the driver, with the time (epoch seconds) it went live.
 */
public class Notification extends BaseModel {

    @Expose
    @SerializedName("msg_en")
    public String msgEn;
    /**
     * A long, so epoch seconds fit well past the int range; java.util.Date needs milliseconds, so
     * 1700000000 becomes 1700000000000.
     */
    @Expose
    @SerializedName("live_on")
    public long liveOn;

    public Notification() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.msgEn);
        dest.writeLong(this.liveOn);
    }

    protected Notification(Parcel in) {
        super(in);
        this.msgEn = in.readString();
        this.liveOn = in.readLong();
    }

    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
}
