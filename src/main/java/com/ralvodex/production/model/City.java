/*
 * Plain holder with one name, set and read through its accessors; it reads null until set.
 */
package com.ralvodex.production.model;

/**
 * A city of the master data.
 */
public class City {
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
