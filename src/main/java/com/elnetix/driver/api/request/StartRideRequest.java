package com.elnetix.driver.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body for providers/startRide. Like FinishRideRequest, every value is a String the caller
 * has already formatted (times in epoch seconds, coordinates in decimal degrees).
 */
public class StartRideRequest {

    /**
     * Any setter not called leaves its key out of the body, because the Gson built in Application
     * does not write nulls.
     */
    @SerializedName("rideId")
    @Expose
    private String rideId;
    /**
     * Seconds, so a reading of a millisecond clock must be divided by 1000 first.
     */
    @SerializedName("startDateTime")
    @Expose
    private String startDateTime;
    @SerializedName("startLatitude")
    @Expose
    private String startLatitude;
    @SerializedName("startLongitude")
    @Expose
    private String startLongitude;
    @SerializedName("address")
    @Expose
    private String address;

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
