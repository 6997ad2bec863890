/*
 * Gson fills the scheme's code and name and the two family totals; there are no setters.
 */
package com.ralvodex.production.model.familydashboard_tab;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One scheme the family holds, with the family's total in it.
 */
public class SchemeSummary {
    @SerializedName("Code")
    @Expose
    private String code;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * The totals are boxed Double, so a missing key leaves null, and unboxing it for arithmetic
     * throws NullPointerException.
     */
    @SerializedName("TotalInvestment")
    @Expose
    private Double totalInvestment;
    @SerializedName("CurrentValue")
    @Expose
    private Double currentValue;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Double getTotalInvestment() {
        return totalInvestment;
    }

    public Double getCurrentValue() {
        return currentValue;
    }
}
