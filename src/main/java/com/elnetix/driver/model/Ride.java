/*
 * Holds one ride's data, whose fields are bound to JSON keys through Gson's @Expose and
 * @SerializedName annotations, and carries it between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor form a matched pair: BaseModel's state goes
 * first through super, then the fields in one fixed order that both sides must keep identical. The
 * ride type string ("taxi" or "parcel") is turned into a localized label and into one of two icon
 * sets. Two rides compare equal by ride id alone.
 */
package com.elnetix.driver.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elnetix.driver.R;
import com.elnetix.driver.base.model.BaseModel;

import java.util.Objects;

public class Ride extends BaseModel {

    /**
     * JSON key "ride_id"; this is the only field that equals compares.
     */
    @Expose
    @SerializedName("ride_id")
    public String rideId;

    /**
     * These two fields carry no Gson annotations, yet both are written to and read from the parcel
     * first among Ride's own fields, so a changed value survives a parcel round trip.
     */
    public String demoPathImage1 = "https://maps.googleapis.com/maps/api/staticmap?center=Brooklyn+Bridge,New+York,NY&zoom=13&size=600x300";
    public String demoPathImage = "https://maps.googleapis.com/maps/api/staticmap?center=Brooklyn+Bridge,New+York,NY&zoom=13&size=600x380";

    @Expose
    @SerializedName("user_name")
    public String userName;
    @Expose
    @SerializedName("user_mobile")
    public String userMobile;
    @Expose
    @SerializedName("ride_status")
    public String rideStatus;
    @Expose
    @SerializedName("source")
    public MyLocation source;
    @Expose
    @SerializedName("destination")
    public MyLocation destination;

    @Expose
    @SerializedName("load_sec")
    public int loadSec;
    /**
     * startOn and finished are longs and are sent with writeLong/readLong; changing their type
     * means changing both parcel methods.
     */
    @Expose
    @SerializedName("start_on")
    public long startOn;
    @Expose
    @SerializedName("finished")
    public long finished;


    @Expose
    @SerializedName("fare_estimate")
    public float fareEstimate;

    /**
     * The Java name is fare, but the JSON key is "fare_charged"; fareEstimate is a separate value
     * from "fare_estimate".
     */
    @Expose
    @SerializedName("fare_charged")
    public float fare;

    @Expose
    @SerializedName("payment_method")
    public String paymentMethod;

    @Expose
    @SerializedName("path_image")
    public String pathImage;

    @Expose
    @SerializedName("payment_type")
    public String paymentType;

    @Expose
    @SerializedName("time_estimate")
    public int time_estimate;


    @Expose
    @SerializedName("car_title")
    public String carTitle;
    @Expose
    @SerializedName("plateno")
    public String plateno;

    @Expose
    @SerializedName("rating")
    public float rating;
    @Expose
    @SerializedName("is_rated")
    public boolean is_rated;

    /**
     * Matched case-insensitively by getRideType(Context) and both drawable methods; any other
     * value, or null, falls through to their defaults.
     */
    @Expose
    @SerializedName("ride_type")
    public String rideType;//"taxi" "parcel"

    @Expose
    @SerializedName("base_fare")
    public float baseFare;
    @Expose
    @SerializedName("gst_per")
    public float gstPercent;

    @Expose
    @SerializedName("gst_value")
    public float gstValue;

    @Expose
    @SerializedName("instructions")
    public String instructions;

    @Expose
    @SerializedName("pst_per")
    public float pstPercent;

    @Expose
    @SerializedName("pst_value")
    public float pstValue;

    @Expose
    @SerializedName("driver_image")
    public String driverImage;

    @Expose
    @SerializedName("category_image")
    public String categoryImage;

    @Expose
    @SerializedName("category_name")
    public String categoryName;

    @Expose
    @SerializedName("amount_collected")
    public String amount_collected;

    @Expose
    @SerializedName("actual_fare")
    public String actual_fare;

    @Expose
    @SerializedName("returned_amount")
    public String returned_amount;

    /**
     * No-argument constructor, leaving every field at its declared or default value until JSON
     * parsing or setters fill it.
     */
    public Ride() {
    }


    public MyLocation getDestination() {
        return destination;
    }

    public float getFareEstimate() {
        return fareEstimate;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getAmount_collected() {
        return amount_collected;
    }

    public void setAmount_collected(String amount_collected) {
        this.amount_collected = amount_collected;
    }

    public String getActual_fare() {
        return actual_fare;
    }

    public void setActual_fare(String actual_fare) {
        this.actual_fare = actual_fare;
    }

    public String getReturned_amount() {
        return returned_amount;
    }

    public void setReturned_amount(String returned_amount) {
        this.returned_amount = returned_amount;
    }

    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    /**
     * Declared among the accessors, but it is parceled directly after pathImage, and that order is
     * what readers must follow.
     */
    @Expose
    @SerializedName("path_image2")
    public String pathImage2;

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getRideType() {
        return rideType;
    }

    /**
     * Maps rideType to a localized string resource, for example "TAXI" gives R.string.taxi and
     * "Parcel" gives R.string.parcel. A null or unrecognized type, such as "bike", returns the
     * literal fallback text, which is not localized.
     */
    public String getRideType(Context context) {
        if (rideType != null) {
            if (rideType.equalsIgnoreCase("taxi"))
                return context.getString(R.string.taxi);
            else if (rideType.equalsIgnoreCase("parcel"))
                return context.getString(R.string.parcel);
        }

        return "Un known";
    }

    /**
     * Yellow icon variant for the ride type: taxi gives the yellow car and parcel gives the yellow
     * box. It returns null for a null or unrecognized type, so callers must check before using the
     * result.
     */
    public Drawable getRideTypeDrawable(Context context) {
        if (rideType != null) {
            if (rideType.equalsIgnoreCase("taxi"))
                return context.getResources().getDrawable(R.drawable.ic_car_yello);
            else if (rideType.equalsIgnoreCase("parcel"))
                return context.getResources().getDrawable(R.drawable.ic_box_yellow);
        }

        return null;
    }

    /**
     * Same matching as getRideTypeDrawable, but it returns the plain car and box icons; it also
     * returns null when nothing matches.
     */
    public Drawable getRideTypeDrawable1(Context context) {
        if (rideType != null) {
            if (rideType.equalsIgnoreCase("taxi"))
                return context.getResources().getDrawable(R.drawable.ic_car);
            else if (rideType.equalsIgnoreCase("parcel"))
                return context.getResources().getDrawable(R.drawable.ic_box);
        }

        return null;
    }

    public float getGstPercent() {
        return gstPercent;
    }

    public void setGstPercent(float gstPercent) {
        this.gstPercent = gstPercent;
    }

    public float getGstValue() {
        return gstValue;
    }

    public void setGstValue(float gstValue) {
        this.gstValue = gstValue;
    }

    public float getPstPercent() {
        return pstPercent;
    }

    public void setPstPercent(float pstPercent) {
        this.pstPercent = pstPercent;
    }

    public float getPstValue() {
        return pstValue;
    }

    public void setPstValue(float pstValue) {
        this.pstValue = pstValue;
    }

    public float getBaseFare() {
        return baseFare;
    }

    public void setBaseFare(float baseFare) {
        this.baseFare = baseFare;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getRideStatus() {
        return rideStatus;
    }

    public void setRideStatus(String rideStatus) {
        this.rideStatus = rideStatus;
    }

    public MyLocation getSource() {
        return source;
    }

    public void setSource(MyLocation source) {
        this.source = source;
    }

    public int getLoadSec() {
        return loadSec;
    }

    public void setLoadSec(int loadSec) {
        this.loadSec = loadSec;
    }


    public long getStartOn() {
        return startOn;
    }

    public void setStartOn(long startOn) {
        this.startOn = startOn;
    }


    public String getRideId() {
        return rideId;
    }

    public void setRideId(String rideId) {
        this.rideId = rideId;
    }

    public int getTime_estimate() {
        return time_estimate;
    }

    public void setTime_estimate(int time_estimate) {
        this.time_estimate = time_estimate;
    }

    @Override
    public boolean equals(Object obj) {
        // Any Ride is compared only on rideId through Objects.equals, so two rides whose ids are
        // both null count as equal; objects that are not Rides go to BaseModel's equals.
        if (obj instanceof Ride) {
            Ride ride = (Ride) obj;

            return Objects.equals(ride.getRideId(), rideId);
        } else {
            return super.equals(obj);
        }
    }


    @Override
    public int describeContents() {
        // Returns 0 because nothing written contains a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class's fields are written first, which is why the Parcel constructor must call
        // super(in) before reading its own fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.demoPathImage1);
        dest.writeString(this.demoPathImage);
        dest.writeString(this.userName);
        dest.writeString(this.userMobile);
        dest.writeString(this.rideStatus);
        // writeParcelable also records the object's class, and a null location is written as null
        // and read back as null.
        dest.writeParcelable(this.source, flags);
        dest.writeParcelable(this.destination, flags);
        // Primitive writes must match their reads exactly; for example, writing loadSec with
        // writeLong while reading it with readInt would misalign every later field.
        dest.writeInt(this.loadSec);
        dest.writeLong(this.startOn);
        dest.writeLong(this.finished);
        dest.writeString(this.rideId);
        dest.writeFloat(this.fareEstimate);
        dest.writeFloat(this.fare);
        dest.writeString(this.paymentMethod);
        dest.writeString(this.pathImage);
        dest.writeString(this.pathImage2);
        dest.writeString(this.paymentType);
        dest.writeInt(this.time_estimate);
        dest.writeString(this.carTitle);
        dest.writeString(this.plateno);
        dest.writeFloat(this.rating);
        // A Parcel write here has no boolean form, so is_rated is stored as byte 1 or 0 and
        // restored with readByte() != 0.
        dest.writeByte(this.is_rated ? (byte) 1 : (byte) 0);
        dest.writeString(this.rideType);
        dest.writeFloat(this.baseFare);
        dest.writeFloat(this.gstPercent);
        dest.writeFloat(this.gstValue);
        dest.writeString(this.instructions);
        dest.writeFloat(this.pstPercent);
        dest.writeFloat(this.pstValue);
        dest.writeString(this.driverImage);
        dest.writeString(this.categoryImage);
        dest.writeString(this.categoryName);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping or inserting a field on
     * only one side shifts every later read, giving wrong values or a failed read.
     */
    protected Ride(Parcel in) {
        super(in);
        this.demoPathImage1 = in.readString();
        this.demoPathImage = in.readString();
        this.userName = in.readString();
        this.userMobile = in.readString();
        this.rideStatus = in.readString();
        // MyLocation's class loader is passed so the parcel can find the class named in the stream
        // when it rebuilds the location.
        this.source = in.readParcelable(MyLocation.class.getClassLoader());
        this.destination = in.readParcelable(MyLocation.class.getClassLoader());
        this.loadSec = in.readInt();
        this.startOn = in.readLong();
        this.finished = in.readLong();
        this.rideId = in.readString();
        this.fareEstimate = in.readFloat();
        this.fare = in.readFloat();
        this.paymentMethod = in.readString();
        this.pathImage = in.readString();
        this.pathImage2 = in.readString();
        this.paymentType = in.readString();
        this.time_estimate = in.readInt();
        this.carTitle = in.readString();
        this.plateno = in.readString();
        this.rating = in.readFloat();
        this.is_rated = in.readByte() != 0;
        this.rideType = in.readString();
        this.baseFare = in.readFloat();
        this.gstPercent = in.readFloat();
        this.gstValue = in.readFloat();
        this.instructions = in.readString();
        this.pstPercent = in.readFloat();
        this.pstValue = in.readFloat();
        this.driverImage = in.readString();
        this.categoryImage = in.readString();
        this.categoryName = in.readString();
    }

    /**
     * Android finds this static CREATOR field by reflection to rebuild Rides from a Parcel;
     * without it unparceling fails.
     */
    public static final Parcelable.Creator<Ride> CREATOR = new Parcelable.Creator<Ride>() {
        @Override
        public Ride createFromParcel(Parcel in) {
            // Delegates to the protected constructor, so any change to the parcel layout belongs
            // in writeToParcel and that constructor, not here.
            return new Ride(in);
        }

        @Override
        public Ride[] newArray(int size) {
            // Allocates a typed array whose slots start as null; the framework fills them when
            // reading a parcelled array.
            return new Ride[size];
        }
    };
}
