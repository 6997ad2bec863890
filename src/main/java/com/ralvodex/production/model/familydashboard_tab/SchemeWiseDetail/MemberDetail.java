/*
 * Filled only by Gson from the reply, one instance per member, and read through getters.
 */
package com.ralvodex.production.model.familydashboard_tab.SchemeWiseDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One family member's holding in a scheme.
 */
public class MemberDetail {
    @SerializedName("MemberName")
    @Expose
    private String memberName;
    /**
     * Units and both amounts are boxed Double and stay null when their key is absent, so callers
     * null-check them before formatting or summing.
     */
    @SerializedName("Units")
    @Expose
    private Double units;
    @SerializedName("TotalInvestment")
    @Expose
    private Double totalInvestment;
    @SerializedName("CurrentValue")
    @Expose
    private Double currentValue;

    public String getMemberName() {
        return memberName;
    }

    public Double getUnits() {
        return units;
    }

    public Double getTotalInvestment() {
        return totalInvestment;
    }

    public Double getCurrentValue() {
        return currentValue;
    }
}
