/*
 * Holds the instalment bounds for one plan frequency, either as received or as set by the caller.
 * There is an amount range and a count range, and each bound is a separate String field. Gson maps
 * each field to its upper-case key, and nothing here parses the values or checks them against each
 * other.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The limits of one frequency of a scheme's systematic plans.
 */
public class SipSchemeDetails {
    @SerializedName("SIPFREQUENCY")
    @Expose
    private String sIPFREQUENCY;
    /**
     * Amounts are text, so comparing them with a user's entry needs the caller to parse them
     * first; a missing or unparseable value surfaces at that point, not here.
     */
    @SerializedName("SIPMAXIMUMINSTALLMENTAMOUNT")
    @Expose
    private String sIPMAXIMUMINSTALLMENTAMOUNT;
    @SerializedName("SIPMINIMUMINSTALLMENTAMOUNT")
    @Expose
    private String sIPMINIMUMINSTALLMENTAMOUNT;
    /**
     * Nothing checks that a minimum stays at or below its maximum, for counts or amounts; each
     * pair is taken as sent.
     */
    @SerializedName("SIPMAXIMUMINSTALLMENTNUMBERS")
    @Expose
    private String sIPMAXIMUMINSTALLMENTNUMBERS;
    @SerializedName("SIPMINIMUMINSTALLMENTNUMBERS")
    @Expose
    private String sIPMINIMUMINSTALLMENTNUMBERS;

    public String getSIPFREQUENCY() {
        return sIPFREQUENCY;
    }

    public void setSIPFREQUENCY(String sIPFREQUENCY) {
        this.sIPFREQUENCY = sIPFREQUENCY;
    }

    public String getSIPMAXIMUMINSTALLMENTAMOUNT() {
        return sIPMAXIMUMINSTALLMENTAMOUNT;
    }

    public void setSIPMAXIMUMINSTALLMENTAMOUNT(String sIPMAXIMUMINSTALLMENTAMOUNT) {
        this.sIPMAXIMUMINSTALLMENTAMOUNT = sIPMAXIMUMINSTALLMENTAMOUNT;
    }

    public String getSIPMINIMUMINSTALLMENTAMOUNT() {
        return sIPMINIMUMINSTALLMENTAMOUNT;
    }

    public void setSIPMINIMUMINSTALLMENTAMOUNT(String sIPMINIMUMINSTALLMENTAMOUNT) {
        this.sIPMINIMUMINSTALLMENTAMOUNT = sIPMINIMUMINSTALLMENTAMOUNT;
    }

    public String getSIPMAXIMUMINSTALLMENTNUMBERS() {
        return sIPMAXIMUMINSTALLMENTNUMBERS;
    }

    public void setSIPMAXIMUMINSTALLMENTNUMBERS(String sIPMAXIMUMINSTALLMENTNUMBERS) {
        this.sIPMAXIMUMINSTALLMENTNUMBERS = sIPMAXIMUMINSTALLMENTNUMBERS;
    }

    public String getSIPMINIMUMINSTALLMENTNUMBERS() {
        return sIPMINIMUMINSTALLMENTNUMBERS;
    }

    public void setSIPMINIMUMINSTALLMENTNUMBERS(String sIPMINIMUMINSTALLMENTNUMBERS) {
        this.sIPMINIMUMINSTALLMENTNUMBERS = sIPMINIMUMINSTALLMENTNUMBERS;
    }
}
