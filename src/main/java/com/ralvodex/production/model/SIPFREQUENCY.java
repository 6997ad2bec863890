/*
 * Gson builds one instance for each frequency entry of a scheme's JSON. The frequency and its day
 * list are single Strings, while the two start-date sets are lists of Strings, so SIPDATES stays
 * unsplit text and any splitting is up to the caller. The setters let a caller replace any of the
 * four values.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The dates one frequency of a scheme allows: the days of the month (SIPDATES), and the start dates
 * with and without a first order today.
 */
public class SIPFREQUENCY {
    @SerializedName("SIPFREQUENCY")
    @Expose
    private String sIPFREQUENCY;
    @SerializedName("SIPDATES")
    @Expose
    private String sIPDATES;
    /**
     * A key missing from the JSON leaves this list null, not empty, so callers must check for null
     * before iterating.
     */
    @SerializedName("FirstOrderSIPDATES")
    @Expose
    private List<String> firstOrderSIPDATES;
    @SerializedName("WithoutFirstOrderSIPDates")
    @Expose
    private List<String> withoutFirstOrderSIPDates;

    public String getSIPFREQUENCY() {
        return sIPFREQUENCY;
    }

    public void setSIPFREQUENCY(String sIPFREQUENCY) {
        this.sIPFREQUENCY = sIPFREQUENCY;
    }

    public String getSIPDATES() {
        return sIPDATES;
    }

    public void setSIPDATES(String sIPDATES) {
        this.sIPDATES = sIPDATES;
    }

    public List<String> getFirstOrderSIPDATES() {
        return firstOrderSIPDATES;
    }

    public void setFirstOrderSIPDATES(List<String> firstOrderSIPDATES) {
        this.firstOrderSIPDATES = firstOrderSIPDATES;
    }

    public List<String> getWithoutFirstOrderSIPDates() {
        return withoutFirstOrderSIPDates;
    }

    public void setWithoutFirstOrderSIPDates(List<String> withoutFirstOrderSIPDates) {
        this.withoutFirstOrderSIPDates = withoutFirstOrderSIPDates;
    }
}
