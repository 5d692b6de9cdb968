package com.elnetix.driver.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope carrying one payload object under "object".
 */
public class JsonObjectResponse<T> extends BaseResponse {

    /**
     * Null when the reply has no "object" key, so check it before use.
     */
    @Expose
    @SerializedName("object")
    public T object;
}
