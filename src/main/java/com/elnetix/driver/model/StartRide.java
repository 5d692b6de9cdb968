package com.elnetix.driver.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to providers/startRide: the start time the server recorded (epoch seconds).
 */
public class StartRide {

    /**
     * 0 when the key is missing; multiply by 1000 for milliseconds.
     */
    @Expose
    @SerializedName("started")
    private long started;

    public long getStarted() {
        return started;
    }
}
