/*
 * Pairs one frequency's bounds object with a list of SIPFREQUENCY entries. Both are filled by Gson
 * from the keys shown and can also be set by callers.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One frequency of a scheme's systematic plans: its limits and its dates.
 */
public class SipSchemeDetailsList {
    @SerializedName("SipSchemeDetails")
    @Expose
    private SipSchemeDetails sipSchemeDetails;
    /**
     * Here the SIPFREQUENCY key holds a list, while SipSchemeDetails uses the same key for a
     * single string. They sit in different JSON objects, so Gson maps them independently.
     */
    @SerializedName("SIPFREQUENCY")
    @Expose
    private List<SIPFREQUENCY> sIPFREQUENCY;

    public SipSchemeDetails getSipSchemeDetails() {
        return sipSchemeDetails;
    }

    public void setSipSchemeDetails(SipSchemeDetails sipSchemeDetails) {
        this.sipSchemeDetails = sipSchemeDetails;
    }

    public List<SIPFREQUENCY> getSIPFREQUENCY() {
        return sIPFREQUENCY;
    }

    public void setSIPFREQUENCY(List<SIPFREQUENCY> sIPFREQUENCY) {
        this.sIPFREQUENCY = sIPFREQUENCY;
    }
}
