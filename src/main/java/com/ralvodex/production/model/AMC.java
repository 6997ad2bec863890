/*
 * Gson-mapped pair of code and display name, read from keys AMCCode and AMCName, plus a local
 * selection flag.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AMC {
    @SerializedName("AMCCode")
    @Expose
    private String amcCode;
    @SerializedName("AMCName")
    @Expose
    private String amcName;
    private boolean isSelected = false;

    public String getAmcCode() {
        return amcCode;
    }

    public String getAmcName() {
        return amcName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAmcCode(String amcCode) {
        this.amcCode = amcCode;
    }

    public void setAmcName(String amcName) {
        this.amcName = amcName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
