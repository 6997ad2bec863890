/*
 * Gson target for the keys GetSebiCategoryList and GetAmcList; it declares no accessors, so only
 * reflection such as Gson's fills its lists.
 */
package com.ralvodex.production.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AMCSEBICategoryDataObject {
    @SerializedName("GetSebiCategoryList")
    @Expose
    private ArrayList<SEBI> sebiList;
    @SerializedName("GetAmcList")
    @Expose
    private ArrayList<AMC> amcList;
}
