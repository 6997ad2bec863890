package com.ralvodex.production.model;

import java.util.ArrayList;

import na.c_2;

/**
 * Same two list fields as AMCSEBICategoryObjectResponse, with no accessors here.
 */
public class AMCSEBICategoryDataObject {
    @c_2("GetSebiCategoryList")
    @na.a_2
    private ArrayList<SEBI> sebiList;
    @c_2("GetAmcList")
    @na.a_2
    private ArrayList<AMC> amcList;
}
