/*
 * Plain holder filled through its setters; the id is kept as a String, so comparing it with the
 * int id in Country needs parsing or formatting.
 */
package com.ralvodex.production.model;

/**
 * The home country of the master data (its id as text).
 */
public class CountryBean {
    private String countryName;
    private String countryId;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }
}
