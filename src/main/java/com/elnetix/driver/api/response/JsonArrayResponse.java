package com.elnetix.driver.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Envelope of a paged list: the page's items and the number of the page they belong to, counted
 * from 1.
 */
public class JsonArrayResponse<T> extends BaseResponse {

    /**
     * Starts empty, so a reply with no "list" key gives no items rather than null.
     */
    @Expose
    @SerializedName("list")
    public List<T> list = new ArrayList<>();

    @Expose
    @SerializedName("current_page")
    public int currentPage;
}
