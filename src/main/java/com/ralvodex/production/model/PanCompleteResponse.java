/*
 * Read-only reply model: Gson fills both fields from JSON, and with no setters, the getters return
 * null for any key the reply lacks.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply of PanCheck_S: its status says whether the PAN is KYC-verified.
 */
public class PanCompleteResponse {
    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("Message")
    @Expose
    private String message;

    public Response getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }
}
