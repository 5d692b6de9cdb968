/*
 * Holds one ride record as read from JSON with Gson. The outer object carries an id, an invoice
 * number and four sections, and the nested classes mirror the JSON objects inside them. Gson fills
 * each private field by reflection from the key named in its @SerializedName, and the getters and
 * setters hold no logic beyond plain access. Data sits in one tree: the receipt holds payment,
 * last bill, time and basic, basic holds vehicle, provider and user, and provider holds its
 * other-info block. No constructor is declared anywhere here, so every value, nested objects
 * included, stays null until it is parsed or set.
 */
package com.elnetix.driver.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RideReceipt {
    /**
     * Reads the top-level _id. UserId and ProviderId map their own _id keys, and each value comes
     * only from the JSON object at its own level, so the three never overwrite one another.
     */
    public String getId() {
        return id;
    }

    /**
     * Stores the reference as given, with no null or format check. Serializing afterward writes it
     * back under the _id key.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Expose
    @SerializedName("_id")
    private String id;
    /**
     * Fare and tax figures from the payment object. The field is null when the key is absent or
     * holds JSON null.
     */
    @Expose
    @SerializedName("payment")
    private Payment payment;
    /**
     * Gson matches the key last_bill, not the Java name. Renaming this field leaves parsing
     * intact, but editing the annotation value stops the field from being filled.
     */
    @Expose
    @SerializedName("last_bill")
    private LastBill lastBill;
    /**
     * Boxed Integer, so a missing invoice_no stays null rather than 0. A JSON number above
     * 2147483647, or one with a nonzero fraction such as 1.5, makes Gson's parse throw instead of
     * truncating.
     */
    @Expose
    @SerializedName("invoice_no")
    private Integer invoiceNo;
    /**
     * Ride details, including the vehicle, provider and user sub-objects.
     */
    @Expose
    @SerializedName("basic")
    private Basic basic;
    /**
     * Timing values from the time object, each held as a boxed Integer.
     */
    @Expose
    @SerializedName("time")
    private Time time;



    /**
     *
     * @return
     * The payment
     */

    public Payment getPayment() {
        return payment;
    }

    /**
     * Returns null when last_bill is absent, and no empty LastBill is created as a fallback.
     * Chained calls such as getLastBill().getEmail() therefore need a null check first.
     */
    public LastBill getLastBill() {
        return lastBill;
    }

    /**
     * With Gson's default settings, a null set here drops the last_bill key from serialized
     * output, because null fields are skipped unless serializeNulls is enabled.
     */
    public void setLastBill(LastBill lastBill) {
        this.lastBill = lastBill;
    }

    /**
     * Unboxing a null result, as in int n = getInvoiceNo(), throws NullPointerException, so test
     * for null first.
     */
    public Integer getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(Integer invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    /**
     *
     * @param payment
     * The payment
     */
    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    /**
     *
     * @return
     * The basic
     */
    public Basic getBasic() {
        return basic;
    }

    /**
     *
     * @param basic
     * The basic
     */
    public void setBasic(Basic basic) {
        // Replaces the whole Basic object, so the vehicle, provider and user data of the previous
        // one are no longer reachable through this receipt.
        this.basic = basic;
    }

    /**
     *
     * @return
     * The time
     */
    public Time getTime() {
        // Null when the JSON lacks a time object. Each value inside can also be null on its own.
        return time;
    }

    /**
     *
     * @param time
     * The time
     */
    public void setTime(Time time) {
        this.time = time;
    }


    /**
     * Mirrors the user_id object nested in basic, with six fields, each filled from the key named
     * in its annotation.
     */
    public class UserId {

        @Expose
        @SerializedName("mobile")
        private String mobile;
        /**
         * Must fit in a signed 32-bit int, or the parse fails. An absent login_time leaves null
         * rather than 0.
         */
        @Expose
        @SerializedName("login_time")
        private Integer loginTime;
        /**
         * The key email also appears in LastBill and ProviderId. Each class reads it only from its
         * own JSON object, so the three values can differ.
         */
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("last_name")
        private String lastName;
        @Expose
        @SerializedName("first_name")
        private String firstName;
        @Expose
        @SerializedName("_id")
        private String id;

        /**
         *
         * @return
         * The id
         */
        public String getId() {
            return id;
        }

        /**
         *
         * @param id
         * The _id
         */
        public void setId(String id) {
            // Every setter in this class is a plain assignment, with no validation, trimming or
            // null check.
            this.id = id;
        }

        /**
         *
         * @return
         * The firstName
         */
        public String getFirstName() {
            return firstName;
        }

        /**
         *
         * @param firstName
         * The first_name
         */
        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        /**
         *
         * @return
         * The lastName
         */
        public String getLastName() {
            return lastName;
        }

        /**
         *
         * @param lastName
         * The last_name
         */
        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        /**
         *
         * @return
         * The email
         */
        public String getEmail() {
            return email;
        }

        /**
         *
         * @param email
         * The email
         */
        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * @return The mobile
         */
        public String getMobile() {
            return mobile;
        }

        /**
         * @param mobile The mobile
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
        /**
         *
         * @return
         * The loginTime
         */
        public Integer getLoginTime() {
            return loginTime;
        }

        /**
         *
         * @param loginTime
         * The login_time
         */
        public void setLoginTime(Integer loginTime) {
            this.loginTime = loginTime;
        }

    }
    /**
     * Summary figures under last_bill. Some amounts are Double while the totals are String. Gson's
     * String reading also accepts a JSON number or boolean and keeps its text, so a total sent as
     * 12.5 reads as "12.5". A Double field given non-numeric text makes the parse fail.
     */
    public class LastBill{
        @Expose
        @SerializedName("srs")
        private String srs;
        @Expose
        @SerializedName("price_with_taxes")
        private Double priceWithTaxes;
        @Expose
        @SerializedName("print_option")
        private String printOption;
        @Expose
        @SerializedName("email")
        private String email;
        /**
         * Held as Integer, so date_time must fit in a signed 32-bit int, at most 2147483647, or
         * parsing fails.
         */
        @Expose
        @SerializedName("date_time")
        private Integer dateTime;
        @Expose
        @SerializedName("srm_transaction_no")
        private String srmTransactionNo;
        /**
         * The JSON key here is camel-case transectionTime, unlike the snake-case keys around it.
         * Matching is exact and case-sensitive, so changing the spelling in the annotation would
         * leave this field null.
         */
        @Expose
        @SerializedName("transectionTime")
        private Integer transectionTime;
        @Expose
        @SerializedName("transectionNo")
        private String transectionNo;
        /**
         * The four totals are Strings, so arithmetic needs parsing first. For example,
         * Double.parseDouble(getTotal_gst()) throws NullPointerException on null and
         * NumberFormatException on text such as "n/a".
         */
        @Expose
        @SerializedName("total_gst")
        private String total_gst;
        @Expose
        @SerializedName("total_qst")
        private String total_qst;
        @Expose
        @SerializedName("total_ride")
        private String total_ride;
        @Expose
        @SerializedName("total_earning")
        private String total_earning;

        public String getSrs() {
            return srs;
        }

        public void setSrs(String srs) {
            this.srs = srs;
        }

        /**
         * Returns null when price_with_taxes is absent. An expression such as getPriceWithTaxes()
         * * 2 would then throw NullPointerException on unboxing.
         */
        public Double getPriceWithTaxes() {
            return priceWithTaxes;
        }

        public void setPriceWithTaxes(Double priceWithTaxes) {
            this.priceWithTaxes = priceWithTaxes;
        }

        public String getPrintOption() {
            return printOption;
        }

        public void setPrintOption(String printOption) {
            this.printOption = printOption;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public Integer getDateTime() {
            return dateTime;
        }

        public void setDateTime(Integer dateTime) {
            // Stores the value as given, with no range or ordering check against transectionTime.
            this.dateTime = dateTime;
        }

        public String getSrmTransactionNo() {
            return srmTransactionNo;
        }

        public void setSrmTransactionNo(String srmTransactionNo) {
            this.srmTransactionNo = srmTransactionNo;
        }

        public Integer getTransectionTime() {
            return transectionTime;
        }

        public void setTransectionTime(Integer transectionTime) {
            this.transectionTime = transectionTime;
        }

        public String getTransectionNo() {
            return transectionNo;
        }

        public void setTransectionNo(String transectionNo) {
            this.transectionNo = transectionNo;
        }

        public String getTotal_gst() {
            return total_gst;
        }

        public void setTotal_gst(String total_gst) {
            this.total_gst = total_gst;
        }

        public String getTotal_qst() {
            return total_qst;
        }

        public void setTotal_qst(String total_qst) {
            this.total_qst = total_qst;
        }

        public String getTotal_ride() {
            return total_ride;
        }

        public void setTotal_ride(String total_ride) {
            this.total_ride = total_ride;
        }

        public String getTotal_earning() {
            return total_earning;
        }

        public void setTotal_earning(String total_earning) {
            this.total_earning = total_earning;
        }
    }

    /**
     * Four Integer values from the time object, each null until its key is present. Nothing here
     * checks their relative order or computes differences, so a caller subtracting started from
     * finished must guard both against null.
     */
    public class Time {

        @Expose
        @SerializedName("started")
        private Integer started;

        /**
         *
         * @return
         * The started
         */
        public Integer getStarted() {
            return started;
        }

        /**
         *
         * @param started
         * The started
         */
        public void setStarted(Integer started) {
            this.started = started;
        }
        /**
         * Declaring fields after accessors has no effect on Gson, which matches by key name only.
         */
        @Expose
        @SerializedName("finished")
        private Integer finished;
        @Expose
        @SerializedName("ride_on")
        private Integer rideOn;
        @Expose
        @SerializedName("accepted")
        private Integer accepted;

        /**
         *
         * @return
         * The accepted
         */
        public Integer getAccepted() {
            return accepted;
        }

        /**
         *
         * @param accepted
         * The accepted
         */
        public void setAccepted(Integer accepted) {
            this.accepted = accepted;
        }
        /**
         *
         * @return
         * The rideOn
         */
        public Integer getRideOn() {
            return rideOn;
        }

        /**
         *
         * @param rideOn
         * The ride_on
         */
        public void setRideOn(Integer rideOn) {
            this.rideOn = rideOn;
        }

        /**
         *
         * @return
         * The finished
         */
        public Integer getFinished() {
            return finished;
        }

        /**
         *
         * @param finished
         * The finished
         */
        public void setFinished(Integer finished) {
            this.finished = finished;
        }

    }

    /**
     * Every figure is a Double, so money values carry binary floating-point rounding; 0.1 + 0.2,
     * for instance, gives 0.30000000000000004. Nothing in this class rounds, totals or
     * cross-checks the amounts.
     */
    public class Payment {

        @Expose
        @SerializedName("fare_estimate")
        private Double fareEstimate;
        public Double getFareEstimate() {
            return fareEstimate;
        }

        public void setFareEstimate(Double fareEstimate) {
            this.fareEstimate = fareEstimate;
        }

        /**
         * Being a Double, this field accepts a fractional count such as 12.5. Gson's Double
         * reading also accepts a JSON string that holds a number, such as "12.5".
         */
        @Expose
        @SerializedName("waiting_second")
        private Double waitingSecond;
        @Expose
        @SerializedName("waiting_charge")
        private Double waitingCharge;
        @Expose
        @SerializedName("fare_charged")
        private Double fareCharged;
        /**
         * The amount and the rate below are stored independently. Neither is derived from the
         * other here, so setting pstPer does not update pstValue.
         */
        @Expose
        @SerializedName("pst_value")
        private Double pstValue;
        @Expose
        @SerializedName("base_fare")
        private Double baseFare;
        @Expose
        @SerializedName("pst_per")
        private Double pstPer;
        /**
         * Like the PST pair, gstValue and gstPer are kept as sent. No code here multiplies the
         * rate by any fare to check the amount.
         */
        @Expose
        @SerializedName("gst_value")
        private Double gstValue;
        @Expose
        @SerializedName("gst_per")
        private Double gstPer;

        /**
         *
         * @return
         * The waitingSecond
         */
        public Double getWaitingSecond() {
            return waitingSecond;
        }

        /**
         *
         * @param waitingSecond
         * The waiting_second
         */
        public void setWaitingSecond(Double waitingSecond) {
            this.waitingSecond = waitingSecond;
        }

        /**
         *
         * @return
         * The waitingCharge
         */
        public Double getWaitingCharge() {
            return waitingCharge;
        }

        /**
         *
         * @param waitingCharge
         * The waiting_charge
         */
        public void setWaitingCharge(Double waitingCharge) {
            this.waitingCharge = waitingCharge;
        }

        /**
         *
         * @return
         * The fareCharged
         */
        public Double getFareCharged() {
            // Returns the charged amount exactly as parsed. It is not recomputed from baseFare,
            // waitingCharge or the tax values.
            return fareCharged;
        }

        /**
         *
         * @param fareCharged
         * The fare_charged
         */
        public void setFareCharged(Double fareCharged) {
            this.fareCharged = fareCharged;
        }

        /**
         *
         * @return
         * The pstValue
         */
        public Double getPstValue() {
            return pstValue;
        }

        /**
         *
         * @param pstValue
         * The pst_value
         */
        public void setPstValue(Double pstValue) {
            this.pstValue = pstValue;
        }

        /**
         *
         * @return
         * The baseFare
         */
        public Double getBaseFare() {
            return baseFare;
        }

        /**
         *
         * @param baseFare
         * The base_fare
         */
        public void setBaseFare(Double baseFare) {
            this.baseFare = baseFare;
        }

        /**
         *
         * @return
         * The pstPer
         */
        public Double getPstPer() {
            return pstPer;
        }

        /**
         *
         * @param pstPer
         * The pst_per
         */
        public void setPstPer(Double pstPer) {
            this.pstPer = pstPer;
        }

        /**
         *
         * @return
         * The gstValue
         */
        public Double getGstValue() {
            return gstValue;
        }

        /**
         *
         * @param gstValue
         * The gst_value
         */
        public void setGstValue(Double gstValue) {
            this.gstValue = gstValue;
        }

        /**
         *
         * @return
         * The gstPer
         */
        public Double getGstPer() {
            return gstPer;
        }

        /**
         *
         * @param gstPer
         * The gst_per
         */
        public void setGstPer(Double gstPer) {
            this.gstPer = gstPer;
        }

    }

    /**
     * Holds the two strings from the vehicle object inside basic. A numeric plate in the JSON is
     * kept as its text.
     */
    public class Vehicle {

        @Expose
        @SerializedName("plateno")
        private String plateno;
        @Expose
        @SerializedName("title")
        private String title;

        /**
         *
         * @return
         * The title
         */
        public String getTitle() {
            return title;
        }

        /**
         *
         * @param title
         * The title
         */
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         *
         * @return
         * The plateno
         */
        public String getPlateno() {
            return plateno;
        }

        /**
         *
         * @param plateno
         * The plateno
         */
        public void setPlateno(String plateno) {
            this.plateno = plateno;
        }

    }
    /**
     * Mirrors provider_id inside basic and owns the nested other_info block. Its fields are filled
     * by key through reflection, independent of the accessors.
     */
    public class ProviderId {
        @Expose
        @SerializedName("mobile")
        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Expose
        @SerializedName("_id")
        private String id;
        @Expose
        @SerializedName("other_info")
        private OtherInfo otherInfo;
        /**
         * Typed Object, so Gson picks the runtime type from the JSON token. A number becomes a
         * Double (4 reads as 4.0), a string becomes a String, an object becomes a map, an array
         * becomes a list, and null stays null.
         */
        @Expose
        @SerializedName("avg_rating")
        private Object avgRating;
        @Expose
        @SerializedName("profile_photo")
        private String profilePhoto;
        /**
         * Same 32-bit Integer limit as the user's login_time. The two are separate fields from
         * separate JSON objects.
         */
        @Expose
        @SerializedName("login_time")
        private Integer login_time;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("device_id")
        private String deviceId;
        @Expose
        @SerializedName("first_name")
        private String firstName;
        @Expose
        @SerializedName("last_name")
        private String lastName;
        @Expose
        @SerializedName("online_taxi")
        private String onlineTaxi;


        /**
         *
         * @return
         * The otherInfo
         */
        public OtherInfo getOtherInfo() {
            // Null when other_info is absent. A chain such as getOtherInfo().getGstno() needs a
            // check first.
            return otherInfo;
        }

        /**
         *
         * @param otherInfo
         * The other_info
         */
        public void setOtherInfo(OtherInfo otherInfo) {
            this.otherInfo = otherInfo;
        }

        /**
         *
         * @return
         * The avgRating
         */
        public Object getAvgRating() {
            // Callers must test the runtime type before converting. For example, check instanceof
            // Number and then call doubleValue(), because a cast to Double fails when the JSON
            // held a string.
            return avgRating;
        }

        /**
         *
         * @param avgRating
         * The avg_rating
         */
        public void setAvgRating(Object avgRating) {
            this.avgRating = avgRating;
        }

        /**
         *
         * @return
         * The profilePhoto
         */
        public String getProfilePhoto() {
            return profilePhoto;
        }

        /**
         *
         * @param profilePhoto
         * The profile_photo
         */
        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }

        /**
         *
         * @return
         * The login_time
         */
        public Integer getLogin_time() {
            return login_time;
        }

        /**
         *
         * @param login_time
         * The login_time
         */
        public void setLogin_time(Integer login_time) {
            this.login_time = login_time;
        }

        /**
         *
         * @return
         * The email
         */
        public String getEmail() {
            return email;
        }

        /**
         *
         * @param email
         * The email
         */
        public void setEmail(String email) {
            this.email = email;
        }

        /**
         *
         * @return
         * The deviceId
         */
        public String getDeviceId() {
            return deviceId;
        }

        /**
         *
         * @param deviceId
         * The device_id
         */
        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }



    }
    /**
     * All ten fields are Strings, so a numeric or boolean JSON value is kept as its text. A JSON
     * true, for example, reads as "true".
     */
    public class OtherInfo {

        @Expose
        @SerializedName("company_name")
        private String company_name;
        @Expose
        @SerializedName("driver_permit_id")
        private String driver_permit_id;
        @Expose
        @SerializedName("mobile2")
        private String mobile2;
        /**
         * Kept as raw text. No date parsing happens here, so the value has whatever format the
         * JSON sent.
         */
        @Expose
        @SerializedName("licence_expire")
        private String licenceExpire;
        @Expose
        @SerializedName("police_verified")
        private String policeVerified;
        @Expose
        @SerializedName("address")
        private String address;
        @Expose
        @SerializedName("licence_photo")
        private String licencePhoto;
        @Expose
        @SerializedName("licence_number")
        private String licenceNumber;

        /**
         * The JSON key is gst_no while the field is gstno. Only the annotation value controls
         * matching.
         */
        @Expose
        @SerializedName("gst_no")
        private String gstno;
        @Expose
        @SerializedName("pst_no")
        private String pstno;

        public String getMobile2() {
            return mobile2;
        }

        public void setMobile2(String mobile2) {
            this.mobile2 = mobile2;
        }

        /**
         *
         * @return
         * The licenceNumber
         */
        public String getLicenceNumber() {
            return licenceNumber;
        }

        /**
         *
         * @param licenceNumber
         * The licence_number
         */
        public void setLicenceNumber(String licenceNumber) {
            this.licenceNumber = licenceNumber;
        }

        /**
         *
         * @return
         * The licencePhoto
         */
        public String getLicencePhoto() {
            return licencePhoto;
        }

        /**
         *
         * @param licencePhoto
         * The licence_photo
         */
        public void setLicencePhoto(String licencePhoto) {
            this.licencePhoto = licencePhoto;
        }

        /**
         *
         * @return
         * The licenceExpire
         */
        public String getLicenceExpire() {
            return licenceExpire;
        }

        /**
         *
         * @param licenceExpire
         * The licence_expire
         */
        public void setLicenceExpire(String licenceExpire) {
            this.licenceExpire = licenceExpire;
        }

        /**
         *
         * @return
         * The address
         */
        public String getAddress() {
            return address;
        }

        /**
         *
         * @param address
         * The address
         */
        public void setAddress(String address) {
            this.address = address;
        }

        /**
         *
         * @return
         * The policeVerified
         */
        public String getPoliceVerified() {
            return policeVerified;
        }

        /**
         *
         * @param policeVerified
         * The police_verified
         */
        public void setPoliceVerified(String policeVerified) {
            this.policeVerified = policeVerified;
        }

        /**
         *
         * @return
         * The driver_permit_id
         */
        public String getDriver_permit_id() {
            return driver_permit_id;
        }

        /**
         *
         * @param driver_permit_id
         * The driver_permit_id
         */
        public void setDriver_permit_id(String driver_permit_id) {
            this.driver_permit_id = driver_permit_id;
        }

        /**
         *
         * @return
         * The company_name
         */
        public String getCompany_name() {
            return company_name;
        }

        /**
         *
         * @param company_name
         * The company_name
         */
        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getGstno() {
            return gstno;
        }

        public void setGstno(String gstno) {
            this.gstno = gstno;
        }

        public String getPstno() {
            return pstno;
        }

        public void setPstno(String pstno) {
            this.pstno = pstno;
        }
    }
    /**
     * Main ride descriptor under basic, linking to the vehicle, provider and user sub-objects.
     * Status, type, payment and cancellation values are free-form Strings with no enum or check,
     * so any value the JSON carries is accepted.
     */
    public class Basic {

        @Expose
        @SerializedName("path_image")
        private String pathImage;
        @Expose
        @SerializedName("url")
        private String url;
        /**
         * A boxed Boolean, so an absent key gives null rather than false. if (getSchedule()) then
         * throws NullPointerException, while Boolean.TRUE.equals(getSchedule()) treats null as
         * false.
         */
        @Expose
        @SerializedName("schedule")
        private Boolean schedule;
        @Expose
        @SerializedName("reminder_sent")
        private Boolean reminderSent;
        @Expose
        @SerializedName("ride_status")
        private String rideStatus;
        /**
         * The key is NoPaymentReason with a capital N and P. Matching is case-sensitive, so a JSON
         * key noPaymentReason would leave this null.
         */
        @Expose
        @SerializedName("NoPaymentReason")
        private String noPaymentReason;
        @Expose
        @SerializedName("payment_type")
        private String paymentType;
        @Expose
        @SerializedName("vehicle")
        private Vehicle vehicle;
        @Expose
        @SerializedName("path_image2")
        private String pathImage2;
        @Expose
        @SerializedName("provider_id")
        private ProviderId providerId;
        /**
         * The getter is named getIsRated. If the JSON sends this as a string, Gson applies
         * Boolean.parseBoolean, so only "true" in any letter case gives true and "yes" gives
         * false.
         */
        @Expose
        @SerializedName("is_rated")
        private Boolean isRated;
        @Expose
        @SerializedName("instructions")
        private String instructions;
        @Expose
        @SerializedName("ride_payment")
        private Boolean ridePayment;
        @Expose
        @SerializedName("cancelled_by")
        private String cancelledBy;
        @Expose
        @SerializedName("ride_type")
        private String rideType;
        @Expose
        @SerializedName("booked_by")
        private String bookedBy;
        /**
         * Nested user data, null until the user_id key is parsed or set.
         */
        @Expose
        @SerializedName("user_id")
        private UserId userId;

        /**
         *
         * @return
         * The userId
         */
        public UserId getUserId() {
            return userId;
        }

        /**
         *
         * @param userId
         * The user_id
         */
        public void setUserId(UserId userId) {
            this.userId = userId;
        }

        /**
         *
         * @return
         * The providerId
         */
        public ProviderId getProviderId() {
            // Each link in getBasic().getProviderId().getOtherInfo().getGstno() can be null on its
            // own, so each step needs a check.
            return providerId;
        }

        /**
         *
         * @param providerId
         * The provider_id
         */
        public void setProviderId(ProviderId providerId) {
            this.providerId = providerId;
        }

        /**
         *
         * @return
         * The cancelledBy
         */
        public String getCancelledBy() {
            return cancelledBy;
        }

        /**
         *
         * @param cancelledBy
         * The cancelled_by
         */
        public void setCancelledBy(String cancelledBy) {
            this.cancelledBy = cancelledBy;
        }

        /**
         *
         * @return
         * The ridePayment
         */
        public Boolean getRidePayment() {
            // Null, true or false. Use Boolean.TRUE.equals(getRidePayment()) to avoid unboxing a
            // null.
            return ridePayment;
        }

        /**
         *
         * @param ridePayment
         * The ride_payment
         */
        public void setRidePayment(Boolean ridePayment) {
            this.ridePayment = ridePayment;
        }

        /**
         *
         * @return
         * The instructions
         */
        public String getInstructions() {
            return instructions;
        }

        /**
         *
         * @param instructions
         * The instructions
         */
        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        /**
         *
         * @return
         * The isRated
         */
        public Boolean getIsRated() {
            return isRated;
        }

        /**
         *
         * @param isRated
         * The is_rated
         */
        public void setIsRated(Boolean isRated) {
            this.isRated = isRated;
        }

        /**
         *
         * @return
         * The vehicle
         */
        public Vehicle getVehicle() {
            return vehicle;
        }

        /**
         *
         * @param vehicle
         * The vehicle
         */
        public void setVehicle(Vehicle vehicle) {
            this.vehicle = vehicle;
        }

        /**
         *
         * @return
         * The noPaymentReason
         */
        public String getNoPaymentReason() {
            // Null when the key is absent. A present value is the raw text, with no mapping to a
            // fixed set of reasons.
            return noPaymentReason;
        }

        /**
         *
         * @param noPaymentReason
         * The NoPaymentReason
         */
        public void setNoPaymentReason(String noPaymentReason) {
            this.noPaymentReason = noPaymentReason;
        }

        /**
         *
         * @return
         * The paymentType
         */
        public String getPaymentType() {
            return paymentType;
        }

        /**
         *
         * @param paymentType
         * The payment_type
         */
        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        /**
         *
         * @return
         * The rideStatus
         */
        public String getRideStatus() {
            // Returned as the raw string. No comparison against known statuses happens in this
            // class.
            return rideStatus;
        }

        /**
         *
         * @param rideStatus
         * The ride_status
         */
        public void setRideStatus(String rideStatus) {
            this.rideStatus = rideStatus;
        }

        /**
         *
         * @return
         * The reminderSent
         */
        public Boolean getReminderSent() {
            return reminderSent;
        }

        /**
         *
         * @param reminderSent
         * The reminder_sent
         */
        public void setReminderSent(Boolean reminderSent) {
            this.reminderSent = reminderSent;
        }

        /**
         *
         * @return
         * The schedule
         */
        public Boolean getSchedule() {
            return schedule;
        }

        /**
         *
         * @param schedule
         * The schedule
         */
        public void setSchedule(Boolean schedule) {
            this.schedule = schedule;
        }
        /**
         *
         * @return
         * The bookedBy
         */
        public String getBookedBy() {
            return bookedBy;
        }

        /**
         *
         * @param bookedBy
         * The booked_by
         */
        public void setBookedBy(String bookedBy) {
            this.bookedBy = bookedBy;
        }

        /**
         *
         * @return
         * The rideType
         */
        public String getRideType() {
            return rideType;
        }

        /**
         *
         * @param rideType
         * The ride_type
         */
        public void setRideType(String rideType) {
            this.rideType = rideType;
        }

        /**
         *
         * @return
         * The pathImage2
         */
        public String getPathImage2() {
            return pathImage2;
        }

        /**
         *
         * @param pathImage2
         * The path_image2
         */
        public void setPathImage2(String pathImage2) {
            this.pathImage2 = pathImage2;
        }

        /**
         *
         * @return
         * The pathImage
         */
        public String getPathImage() {
            // Raw string from path_image. No path or URL parsing or validation happens here.
            return pathImage;
        }

        /**
         *
         * @param pathImage
         * The path_image
         */
        public void setPathImage(String pathImage) {
            this.pathImage = pathImage;
        }

        /**
         *
         * @return
         * The url
         */
        public String getUrl() {
            // Returns the url text as parsed, without any URL parsing or validation.
            return url;
        }

        /**
         *
         * @param url
         * The url
         */
        public void setUrl(String url) {
            this.url = url;
        }
    }
}
