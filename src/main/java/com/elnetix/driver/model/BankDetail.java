/*
 * Holds the four fields of a payout bank account, which Gson reads from and writes to JSON through
 * the @SerializedName keys, with @Expose marking each field as included. It is also Parcelable:
 * writeToParcel writes the base fields and then the four strings, and the Parcel constructor reads
 * them back in that same order, so the two must change together.
 */
package com.elnetix.driver.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elnetix.driver.base.model.BaseModel;

/**
 * The driver's bank account for payouts, sent as the body of payments/add_bank and listed by
 * payments/list_bank.
 */
public class BankDetail extends BaseModel {

    /**
     * Any of these may be null: Gson leaves a field unset when its key is missing, and writeString
     * and readString carry null through a parcel unchanged.
     */
    @Expose
    @SerializedName("account_holder_name")
    private String accountHolderName;
    @Expose
    @SerializedName("bank_name")
    private String bankName;
    @Expose
    @SerializedName("routing_number")
    private String routingNumber;
    @Expose
    @SerializedName("account_number")
    private String accountNumber;

    /**
     * The no-argument constructor lets callers build an empty account and fill it through the
     * setters before sending it.
     */
    public BankDetail() {
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, matching the super(in) call that opens the Parcel constructor;
        // swapping the order would shift every string read back.
        super.writeToParcel(dest, flags);
        dest.writeString(this.accountHolderName);
        dest.writeString(this.bankName);
        dest.writeString(this.routingNumber);
        dest.writeString(this.accountNumber);
    }

    protected BankDetail(Parcel in) {
        super(in);
        this.accountHolderName = in.readString();
        this.bankName = in.readString();
        this.routingNumber = in.readString();
        this.accountNumber = in.readString();
    }

    /**
     * Parcel readers use this to rebuild accounts, including the createTypedArrayList call in
     * MyEearning.
     */
    public static final Parcelable.Creator<BankDetail> CREATOR = new Parcelable.Creator<BankDetail>() {
        @Override
        public BankDetail createFromParcel(Parcel in) {
            return new BankDetail(in);
        }

        @Override
        public BankDetail[] newArray(int size) {
            return new BankDetail[size];
        }
    };
}
