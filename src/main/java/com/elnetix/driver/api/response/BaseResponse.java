package com.elnetix.driver.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every server answer: a status code (200 is success) and a reply text meant for the
 * user.
 */
public class BaseResponse {

    /**
     * Read from the JSON body. A missing key leaves 0, which is not success.
     */
    @Expose
    @SerializedName("status")
    public int status;

    @Expose
    @SerializedName("reply")
    public String reply;
}
