package com.elnetix.driver.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in driver as the server sends it on login, profile and online-status calls. Also
 * kept as JSON in the preferences (SystemUtility.setLoginUserData).
 */
public class User {

    @Expose
    @SerializedName("_id")
    private String id;
    @Expose
    @SerializedName("login_token")
    private String loginToken;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("last_name")
    private String lastName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("mobile")
    public String mobileNumber;
    @Expose
    @SerializedName("country_code")
    public String countryCode;
    @Expose
    @SerializedName("zone_id")
    private String zoneId;
    /**
     * A missing key reads as false, so the driver then counts as offline.
     */
    @Expose
    @SerializedName("is_online")
    private boolean isOnline;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    @Expose
    @SerializedName("plateno")
    private String plateno;
    @Expose
    @SerializedName("car_title")
    private String carTitle;
    @Expose
    @SerializedName("category_id")
    private String category_id;
    /**
     * 0 when the key is missing, which cannot be told apart from an average of 0.
     */
    @Expose
    @SerializedName("avg_rating")
    private float avgRating;
    /**
     * Language code of the driver's saved choice, for example "en".
     */
    @Expose
    @SerializedName("language")
    public String language;
    /**
     * A page the driver must visit before signing in; null or "false" when there is none.
     */
    @Expose
    @SerializedName("link")
    private String link;

    public String getId() {
        return id;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * First and last name with a space between; a missing part is left out.
     */
    public String getFullName() {
        String first = firstName == null ? "" : firstName;
        String last = lastName == null ? "" : lastName;
        // trim drops the joining space when a part is missing: "A" with a null last name gives
        // "A", and both missing give "".
        return (first + " " + last).trim();
    }

    public String getEmail() {
        return email;
    }

    public String getZoneId() {
        return zoneId;
    }

    public boolean is_online() {
        return isOnline;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    /**
     * The same URL as getProfilePhoto; login stores it under the "photo" preference.
     */
    public String getPhoto() {
        return profilePhoto;
    }

    public String getPlateno() {
        return plateno;
    }

    public String getCarTitle() {
        return carTitle;
    }

    public String getCategory_id() {
        return category_id;
    }

    public float getAvgRating() {
        return avgRating;
    }

    /**
     * Compare the value as text with "false"; it is a string, not a boolean.
     */
    public String getLink() {
        return link;
    }
}
