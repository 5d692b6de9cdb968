/*
 * Holds the values sent to end a ride as a mutable bean, filled through setters and then passed as
 * the JSON body of finishRide; every field is private behind a plain getter and setter.
 */
package com.elnetix.driver.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinishRideRequest {


    /**
     * Every field is a String, so coordinates, times and the fare go out as JSON strings, e.g.
     * "12.97" rather than 12.97, and an unset field stays null, which Gson omits by default.
     * Expose only matters when Gson is set to exclude fields without it.
     */
    @SerializedName("rideId")
    @Expose
    private String rideId;
    @SerializedName("finishDateTime")
    @Expose
    private String finishDateTime;
    @SerializedName("finishLatitude")
    @Expose
    private String finishLatitude;
    @SerializedName("finishLongitude")
    @Expose
    private String finishLongitude;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("startDateTime")
    @Expose
    private String startDateTime;
    /**
     * The JSON key is total_Fare, not totalFare, so renaming the Java field leaves the sent key
     * unchanged; only the SerializedName value changes it.
     */
    @SerializedName("total_Fare")
    @Expose
    private String totalFare;
    @SerializedName("totalWaitTime")
    @Expose
    private String totalWaitTime;

    public String getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public String getFinishLatitude() {
        return finishLatitude;
    }

    public void setFinishLatitude(String finishLatitude) {
        this.finishLatitude = finishLatitude;
    }

    public String getFinishLongitude() {
        return finishLongitude;
    }

    public void setFinishLongitude(String finishLongitude) {
        this.finishLongitude = finishLongitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFinishDateTime() {
        return finishDateTime;
    }

    public void setFinishDateTime(String finishDateTime) {
        this.finishDateTime = finishDateTime;
    }

    public String getRideId() {
        return rideId;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public String getTotalWaitTime() {
        return totalWaitTime;
    }

    public void setTotalWaitTime(String totalWaitTime) {
        this.totalWaitTime = totalWaitTime;
    }

    public String getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }
}
