package com.elnetix.driver.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to providers/startRide: the ride, its new status and the start time the server recorded
 * (epoch seconds).
 */
public class StartRide {

    @Expose
    @SerializedName("ride_id")
    private String rideId;
    @Expose
    @SerializedName("ride_status")
    private String rideStatus;
    @Expose
    @SerializedName("started")
    private long started;

    public String getRideId() {
        return rideId;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public String getRideStatus() {
        return rideStatus;
    }

    public void setRideStatus(String rideStatus) {
        this.rideStatus = rideStatus;
    }

    public long getStarted() {
        return started;
    }

    public void setStarted(long started) {
        this.started = started;
    }
}
