package com.elnetix.driver.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fare breakdown the server works out when a ride is finished, in dollars. The amounts are boxed,
 * so a key missing from the answer stays null.
 */
public class FinishRide {

    @Expose
    @SerializedName("base_fare")
    private Double baseFare;
    @Expose
    @SerializedName("gst_value")
    private Double gstValue;
    @Expose
    @SerializedName("pst_value")
    private Double pstValue;
    /**
     * Unboxing a missing amount, as in double d = getFareCharged(), throws NullPointerException.
     */
    @Expose
    @SerializedName("fare_charged")
    private Double fareCharged;

    public Double getBaseFare() {
        return baseFare;
    }

    public Double getGstValue() {
        return gstValue;
    }

    public Double getPstValue() {
        return pstValue;
    }

    public Double getFareCharged() {
        return fareCharged;
    }
}
