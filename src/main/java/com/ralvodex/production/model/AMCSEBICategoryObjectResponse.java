/*
 * Gson-mapped holder for the same two JSON lists as AMCSEBICategoryDataObject, keyed
 * GetSebiCategoryList and GetAmcList, but reached through getters and setters. A key missing from
 * the JSON leaves its list null rather than empty, so callers check before iterating.
 */
package com.ralvodex.production.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AMCSEBICategoryObjectResponse {
    @SerializedName("GetSebiCategoryList")
    @Expose
    private ArrayList<SEBI> sebiList;
    @SerializedName("GetAmcList")
    @Expose
    private ArrayList<AMC> amcList;

    public ArrayList<AMC> getAmcList() {
        return amcList;
    }

    public ArrayList<SEBI> getSebiList() {
        return sebiList;
    }

    public void setAmcList(ArrayList<AMC> amcList) {
        this.amcList = amcList;
    }

    public void setSebiList(ArrayList<SEBI> sebiList) {
        this.sebiList = sebiList;
    }
}
