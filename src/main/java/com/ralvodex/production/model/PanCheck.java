/*
 * Carries the four values of a PAN check request as a plain JSON body, and Gson writes each field
 * under its @SerializedName key, for example panNumber as "PanNumber". A caller fills it through
 * the setters before sending. Any field left unset stays null, and Gson leaves it out of the
 * output by default.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request of PanCheck_S: the PAN to verify, with the client, mobile and sub-broker it is for.
 */
public class PanCheck {
    @SerializedName("ClientCode")
    @Expose
    private String clientCode;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * Sent exactly as set; no format check is made here.
     */
    @SerializedName("PanNumber")
    @Expose
    private String panNumber;
    @SerializedName("SubBrokerCode")
    @Expose
    private String subBrokerCode;

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public String getSubBrokerCode() {
        return subBrokerCode;
    }

    public void setSubBrokerCode(String subBrokerCode) {
        this.subBrokerCode = subBrokerCode;
    }
}
