package com.elnetix.driver.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fare worked out for a distance and a time: the base fare and the total, in dollars.
 */
public class FareEstimate {

    @Expose
    @SerializedName("base_fare")
    private float baseFare;
    @Expose
    @SerializedName("fare_estimate")
    private float fareEstimate;

    public float getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(float baseFare) {
        this.baseFare = baseFare;
    }

    public float getFareEstimate() {
        return fareEstimate;
    }

    public void setFareEstimate(float fareEstimate) {
        this.fareEstimate = fareEstimate;
    }
}
