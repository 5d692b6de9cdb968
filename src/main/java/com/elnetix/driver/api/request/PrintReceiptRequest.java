package com.elnetix.driver.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body for providers/RideReciept: the ride whose receipt is printed.
 */
public class PrintReceiptRequest {

    /**
     * Left unset, the key is left out: the shared Gson drops null fields.
     */
    @SerializedName("rideId")
    @Expose
    private String rideId;

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }
}
