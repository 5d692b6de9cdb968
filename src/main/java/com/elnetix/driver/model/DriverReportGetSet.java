/*
 * Maps the provider report JSON into nested read-only holders. Data bundles a Driver, the Driver's
 * OtherInfo tax numbers, a LastBill and a list of RideDetails. Gson fills the private fields
 * through their @SerializedName keys, and there are no setters, so the values come only from
 * parsing. Primitive fields such as login_time, price_with_taxes, dateTime and count read as 0
 * when their key is absent, while object and string fields stay null.
 */
package com.elnetix.driver.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of providers/providerReport, read with no envelope: the driver, the last bill and the
 * ride totals for the asked date range, all under "data". Times are epoch seconds.
 */
public class DriverReportGetSet {

    /**
     * Null when the answer has no data key, so callers must check it before chaining
     * getData().getDriver().
     */
    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        @SerializedName("driver")
        private Driver driver;
        /**
         * Null when the answer carries no last_bill, in which case every LastBill getter is
         * unreachable.
         */
        @Expose
        @SerializedName("last_bill")
        private LastBill last_bill;
        /**
         * One aggregated row for the whole range.
         */
        @Expose
        @SerializedName("ride_details")
        private List<RideDetails> rideDetails;

        public Driver getDriver() {
            return driver;
        }

        public LastBill getLast_bill() {
            return last_bill;
        }

        public List<RideDetails> getRideDetails() {
            return rideDetails;
        }
    }

    public static class Driver {
        @Expose
        @SerializedName("first_name")
        private String first_name;
        @Expose
        @SerializedName("last_name")
        private String last_name;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("device_id")
        private String device_id;
        /**
         * Epoch seconds held in an int, which tops out at 2147483647 seconds; an absent key reads
         * as 0.
         */
        @Expose
        @SerializedName("login_time")
        private int login_time;
        /**
         * Null when other_info is absent; getGst_no and getPst_no can each return null even when
         * it is present.
         */
        @Expose
        @SerializedName("other_info")
        private OtherInfo otherInfo;

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getEmail() {
            return email;
        }

        public String getDevice_id() {
            return device_id;
        }

        public int getLogin_time() {
            return login_time;
        }

        public OtherInfo getOtherInfo() {
            return otherInfo;
        }
    }

    public static class OtherInfo {
        @Expose
        @SerializedName("gst_no")
        private String gst_no;
        @Expose
        @SerializedName("pst_no")
        private String pst_no;

        public String getGst_no() {
            return gst_no;
        }

        public String getPst_no() {
            return pst_no;
        }
    }

    public static class LastBill {
        @Expose
        @SerializedName("srs")
        private String srs;
        @Expose
        @SerializedName("srs_transaction_no")
        private String srs_transaction_no;
        @Expose
        @SerializedName("transaction_no")
        private String transaction_no;
        /**
         * Parsed as a JSON number into a double, so a value such as 0.1 plus 0.2 carries binary
         * rounding and should be formatted before display.
         */
        @Expose
        @SerializedName("price_with_taxes")
        private double price_with_taxes;
        @Expose
        @SerializedName("print_option")
        private String print_option;
        @Expose
        @SerializedName("date_time")
        private int dateTime;
        @Expose
        @SerializedName("url")
        private String url;

        public String getSrs() {
            return srs;
        }

        public String getSrs_transaction_no() {
            return srs_transaction_no;
        }

        public String getTransaction_no() {
            return transaction_no;
        }

        public double getPrice_with_taxes() {
            return price_with_taxes;
        }

        public String getPrint_option() {
            return print_option;
        }

        public int getDateTime() {
            return dateTime;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class RideDetails {
        @Expose
        @SerializedName("count")
        private int count;
        /**
         * The totals arrive as numeric strings, for example "125.50".
         */
        @Expose
        @SerializedName("total_fare")
        private String totalFare;
        /**
         * These are numeric strings like totalFare. Double.parseDouble("12.75") gives 12.75, but
         * it throws on null or non-numeric text, so callers must guard before parsing.
         */
        @Expose
        @SerializedName("gst")
        private String GST;
        @Expose
        @SerializedName("qst")
        private String QST;

        /**
         * Returns 0 when the count key is absent, the same value as a true zero.
         */
        public int getCount() {
            return count;
        }

        public String getTotalFare() {
            return totalFare;
        }

        public String getGST() {
            return GST;
        }

        public String getQST() {
            return QST;
        }
    }
}
