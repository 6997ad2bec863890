/*
 * Investment section of the application request. Callers fill it through the setters and pass it
 * to CreateFDApplicationRequest.setFDInvestmentDetails. Gson reads the private fields directly,
 * and the setters add no checks. With no getters, only the public tenure and customerType can be
 * read back in code.
 */
package com.ralvodex.production.niveshfd.model;

import com.google.gson.annotations.SerializedName;

/** The deposit chosen in the investment step: amount, payout, tenure, rate and who invests. */
public class FDInvestmentDetails {
    /**
     * Unset doubles and ints serialize as 0, while unset strings stay null and a default Gson
     * omits them.
     */
    @SerializedName("FDAmount")
    private double FDAmount;
    @SerializedName("Frequency")
    private String frequency;
    /**
     * Public and without a setter, so callers assign it directly.
     */
    @SerializedName("Tenure")
    public int tenure;
    @SerializedName("Interest")
    private double interest;
    @SerializedName("RalvodexClientCode")
    private String ralvodexClientCode;
    @SerializedName("Provider")
    private String provider;
    @SerializedName("IPAddress")
    private String IPAddress;
    @SerializedName("Device")
    private String device;
    @SerializedName("Source")
    private String source;
    @SerializedName("CitizenType")
    private String citizenType;
    @SerializedName("CustomerType")
    public String customerType;
    @SerializedName("CKYCNumber")
    private String CKYCNumber;
    /**
     * An int, so an unset id is sent as 0 rather than omitted.
     */
    @SerializedName("UniqueId")
    private int uniqueId;
    @SerializedName("RenewOption")
    private String renewOption;
    @SerializedName("PartnerCode")
    private String partnerCode;

    /**
     * Stored unchanged; amount and rate are neither rounded nor range-checked.
     */
    public void setFDAmount(double FDAmount) {
        this.FDAmount = FDAmount;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public void setRalvodexClientCode(String ralvodexClientCode) {
        this.ralvodexClientCode = ralvodexClientCode;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setIPAddress(String IPAddress) {
        this.IPAddress = IPAddress;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCitizenType(String citizenType) {
        this.citizenType = citizenType;
    }

    /**
     * Writes the same public field callers may also assign directly.
     */
    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setCKYCNumber(String CKYCNumber) {
        this.CKYCNumber = CKYCNumber;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setRenewOption(String renewOption) {
        this.renewOption = renewOption;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }
}
