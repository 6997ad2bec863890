package com.ralvodex.production.model;

import java.util.ArrayList;

import na.c_2;

public class AMCSEBICategoryObjectResponse {
    @c_2("GetSebiCategoryList")
    @na.a_2
    private ArrayList<SEBI> sebiList;
    @c_2("GetAmcList")
    @na.a_2
    private ArrayList<AMC> amcList;

    /**
     * Both getters hand back the stored list itself, so edits by callers show here; each is null
     * until set.
     */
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
