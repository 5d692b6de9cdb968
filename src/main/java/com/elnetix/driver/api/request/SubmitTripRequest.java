/*
 * Collects the values of one ride submission through setters only, and Gson reads the private
 * fields straight away when it serializes the body. Each JSON key therefore comes from its
 * SerializedName, not from the Java field name. Nothing here validates or converts a value, so the
 * formats the class comment promises are kept by the caller alone.
 */
package com.elnetix.driver.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * JSON body for providers/SubmitRide: the final fare and the payment type the driver chose.
 * Coordinates go as "lat,lng" and the time in epoch seconds.
 */
public class SubmitTripRequest {

    @SerializedName("rideId")
    @Expose
    private String rideId;
    @SerializedName("dateTime")
    @Expose
    private String dateTime;
    /**
     * Going by the class comment this is one "lat,lng" string, for example "12.5,-3.25". The
     * caller joins the two numbers, and nothing checks the format.
     */
    @SerializedName("sourceLatLong")
    @Expose
    private String sourceLatLong;
    @SerializedName("destinationLatLong")
    @Expose
    private String destinationLatLong;
    /**
     * This is text, so the caller picks the decimal format, and nothing here parses or rounds it.
     */
    @SerializedName("totalFare")
    @Expose
    private String totalFare;
    @SerializedName("paymentType")
    @Expose
    private String paymentType;
    /**
     * Unlike the other keys, this one starts with a capital letter, so renaming the Java field is
     * harmless only while this annotation value stays as it is.
     */
    @SerializedName("NoPaymentReason")
    @Expose
    private String noPaymentReason;
    @SerializedName("platform")
    @Expose
    private String platform;

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setSourceLatLong(String sourceLatLong) {
        this.sourceLatLong = sourceLatLong;
    }

    public void setDestinationLatLong(String destinationLatLong) {
        this.destinationLatLong = destinationLatLong;
    }

    public void setTotalFare(String totalFare) {
        this.totalFare = totalFare;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setNoPaymentReason(String noPaymentReason) {
        this.noPaymentReason = noPaymentReason;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
