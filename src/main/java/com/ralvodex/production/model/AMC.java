package com.ralvodex.production.model;

import na.c_2;

public class AMC {
    @c_2("AMCCode")
    @na.a_2
    private String amcCode;
    @c_2("AMCName")
    @na.a_2
    private String amcName;
    /**
     * Starts false for every new instance and changes only through setSelected; it carries no
     * annotations, unlike the fields above.
     */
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
