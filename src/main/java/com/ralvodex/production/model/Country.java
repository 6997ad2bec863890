/*
 * Plain holder filled through its setters; the id is an int and reads 0 until set, while name and
 * code stay null until set.
 */
package com.ralvodex.production.model;

/**
 * A country of the master data.
 */
public class Country {
    private String countryName;
    /**
     * An int, unlike the text id in CountryBean, so comparing the two needs a conversion.
     */
    private int countryId;
    private String countryCode;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
