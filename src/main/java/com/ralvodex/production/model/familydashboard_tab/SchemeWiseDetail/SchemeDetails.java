/*
 * Gson fills the scheme's name, category, NAV and NAV date as read-only values.
 */
package com.ralvodex.production.model.familydashboard_tab.SchemeWiseDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The scheme of a member breakdown.
 */
public class SchemeDetails {
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("SchemeCategory")
    @Expose
    private String schemeCategory;
    @SerializedName("NAV")
    @Expose
    private Double nAV;
    /**
     * The date stays a string in the server's format, and NAV is a boxed Double that may be null.
     */
    @SerializedName("NAVDate")
    @Expose
    private String nAVDate;

    public String getName() {
        return name;
    }

    public String getSchemeCategory() {
        return schemeCategory;
    }

    public Double getNAV() {
        return nAV;
    }

    public String getNAVDate() {
        return nAVDate;
    }
}
