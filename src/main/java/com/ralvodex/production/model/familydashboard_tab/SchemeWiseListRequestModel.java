/*
 * Callers build the request through setters only, and Gson serializes it into the request body.
 */
package com.ralvodex.production.model.familydashboard_tab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request of GetFamilyDashboardBySchemeGrid: operation 1 lists the family's schemes, operation 2
 * one scheme's members.
 */
public class SchemeWiseListRequestModel {
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Operation")
    @Expose
    private String operation;
    /**
     * Operation is text, so the caller passes the digit as a string. A field that is never set
     * stays null, and default Gson settings leave it out of the JSON, so operation 1 can be sent
     * without a scheme code.
     */
    @SerializedName("SchemeCode")
    @Expose
    private String schemeCode;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }
}
