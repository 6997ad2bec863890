/*
 * Gson parses the operation-1 reply into its status response and the list of scheme rows; there
 * are no setters.
 */
package com.ralvodex.production.model.familydashboard_tab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralvodex.production.model.Response;
import java.util.List;

/**
 * The scheme summary of the family (GetFamilyDashboardBySchemeGrid, operation 1).
 */
public class SchemeWiseListModel {
    @SerializedName("response")
    @Expose
    private Response response;
    /**
     * Null when the key is missing, so check it before building a list from it.
     */
    @SerializedName("SchemeSummary")
    @Expose
    private List<SchemeSummary> schemeSummary;

    public Response getResponse() {
        return response;
    }

    public List<SchemeSummary> getSchemeSummary() {
        return schemeSummary;
    }
}
