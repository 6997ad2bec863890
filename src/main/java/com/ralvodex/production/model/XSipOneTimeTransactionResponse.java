/*
 * Gson fills the single response field from the reply's response key; there is no setter, so only
 * parsing populates it.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a one-time order.
 */
public class XSipOneTimeTransactionResponse {
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }
}
