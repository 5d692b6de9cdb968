package com.elnetix.driver.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The payment types a driver can pick when submitting a trip, for example "Cash" or
 * "Non payment".
 */
public class TransactionTypes {

    @Expose
    @SerializedName("transactions")
    private ArrayList<String> transactions;

    /**
     * Null when "transactions" is missing; the list itself is returned, so changes to it reach
     * this object.
     */
    public ArrayList<String> getTransactions() {
        return transactions;
    }
}
