/*
 * Gson fills the response status block from JSON; with no setter, a reply that lacks that key
 * leaves the getter returning null.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to an SWP order.
 */
public class RecurringResponseBean {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }
}
