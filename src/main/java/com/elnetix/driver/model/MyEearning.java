/*
 * Carries an earnings summary that Gson parses and that screens pass to each other as a
 * Parcelable. Some fields are public and read directly; the others only have getters.
 * writeToParcel writes the base fields, the four floats, the verified flag as a byte, the account
 * URL and the bank list. The Parcel constructor reads them back in the same order, so any new
 * field must be added to both at the same position.
 */
package com.elnetix.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elnetix.driver.base.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Earnings for a date range, in dollars, and the state of the driver's payout account. A new
 * object (before any answer) has zero amounts, an unverified account and no bank data.
 */
public class MyEearning extends BaseModel {

    /**
     * A float holds about seven significant digits, so 12345.67 survives, but larger sums can lose
     * their cents.
     */
    @Expose
    @SerializedName("total_earnings")
    public float total_earnings;
    /**
     * Earned but not yet paid out; a payout needs at least 10.
     */
    @Expose
    @SerializedName("outstanding_earnings")
    public float outstanding_earnings;
    @Expose
    @SerializedName("payout_amount")
    private float payoutAmount;
    @Expose
    @SerializedName("available_soon")
    private float availableSoon;
    @Expose
    @SerializedName("stripe_verified")
    public boolean stripe_verified;
    @Expose
    @SerializedName("stripe_account_url")
    private String stripeAccountUrl;
    /**
     * Starts as an empty list so a new object is never null here; a parsed answer replaces it with
     * whatever bank_data holds.
     */
    @Expose
    @SerializedName("bank_data")
    public List<BankDetail> bank_data = new ArrayList<>();

    public MyEearning() {
    }

    public float getPayoutAmount() {
        return payoutAmount;
    }

    public float getAvailableSoon() {
        return availableSoon;
    }

    public String getStripeAccountUrl() {
        return stripeAccountUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(this.total_earnings);
        dest.writeFloat(this.outstanding_earnings);
        dest.writeFloat(this.payoutAmount);
        dest.writeFloat(this.availableSoon);
        // The boolean is written as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte(this.stripe_verified ? (byte) 1 : (byte) 0);
        dest.writeString(this.stripeAccountUrl);
        // writeTypedList writes the size and then each BankDetail; a null list is written as -1,
        // and createTypedArrayList reads that back as null.
        dest.writeTypedList(this.bank_data);
    }

    protected MyEearning(Parcel in) {
        super(in);
        this.total_earnings = in.readFloat();
        this.outstanding_earnings = in.readFloat();
        this.payoutAmount = in.readFloat();
        this.availableSoon = in.readFloat();
        this.stripe_verified = in.readByte() != 0;
        this.stripeAccountUrl = in.readString();
        // Each account is rebuilt through BankDetail.CREATOR, which reads the same fields
        // BankDetail.writeToParcel wrote.
        this.bank_data = in.createTypedArrayList(BankDetail.CREATOR);
    }

    public static final Parcelable.Creator<MyEearning> CREATOR = new Parcelable.Creator<MyEearning>() {
        @Override
        public MyEearning createFromParcel(Parcel in) {
            return new MyEearning(in);
        }

        @Override
        public MyEearning[] newArray(int size) {
            return new MyEearning[size];
        }
    };
}
