/*
 * Holds one SWP order as the JSON body Gson writes, with each field sent under its @SerializedName
 * key. A caller fills it through the setters. Every value except the withdrawal count is a String,
 * so amounts, units, dates and flags are sent as text exactly as set, with no parsing or range
 * check here. Both an installment amount and installment units can be set, and the class requires
 * neither. Unset fields stay null, and Gson leaves them out by default. Because every field is a
 * String or an Integer, the object can go through Java serialization.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A systematic withdrawal plan (SWP) order of a holding: frequency, start date, number of
 * withdrawals and the amount or units of each.
 */
public class RecurringClassBean implements Serializable {
    @SerializedName("TumsId")
    @Expose
    private String tumsId;
    @SerializedName("BseSchemeCode")
    @Expose
    private String bseSchemeCode;
    @SerializedName("ClientCode")
    @Expose
    private String clientCode;
    @SerializedName("EUINDecleration")
    @Expose
    private String eUINDecleration;
    @SerializedName("EUINNumber")
    @Expose
    private String eUINNumber;
    /**
     * Kept as text, so whatever flag value the caller sets goes out unchanged, with no check
     * against allowed values.
     */
    @SerializedName("FirstOrderToday")
    @Expose
    private String firstOrderToday;
    @SerializedName("FolioNumber")
    @Expose
    private String folioNumber;
    @SerializedName("FrequencyType")
    @Expose
    private String frequencyType;
    /**
     * Text like the other values: setting "1000" sends "1000" as a JSON string, not as a number,
     * unlike numberOfWithdrawls.
     */
    @SerializedName("InstallmentUnits")
    @Expose
    private String installmentUnits;
    @SerializedName("InstallmentAmount")
    @Expose
    private String installmentAmount;
    @SerializedName("InternalRefNumber")
    @Expose
    private String internalRefNumber;
    @SerializedName("TransactionMode")
    @Expose
    private String transactionMode;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    /**
     * Kept as text, so no date parsing or formatting happens here; the caller's string is sent as
     * is.
     */
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("SubBrokerArn")
    @Expose
    private String subBrokerArn;
    @SerializedName("SubBrokerCode")
    @Expose
    private String subBrokerCode;
    /**
     * The only non-String field is a boxed Integer, so it can stay null and be left out of the
     * JSON. When set, it is written as a JSON number, for example 12 rather than "12".
     */
    @SerializedName("NumberOfWithdrawls")
    @Expose
    private Integer numberOfWithdrawls;

    public String getTumsId() {
        return tumsId;
    }

    public void setTumsId(String tumsId) {
        this.tumsId = tumsId;
    }

    public String getBseSchemeCode() {
        return bseSchemeCode;
    }

    public void setBseSchemeCode(String bseSchemeCode) {
        this.bseSchemeCode = bseSchemeCode;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getEUINDecleration() {
        return eUINDecleration;
    }

    public void setEUINDecleration(String eUINDecleration) {
        this.eUINDecleration = eUINDecleration;
    }

    public String getEUINNumber() {
        return eUINNumber;
    }

    public void setEUINNumber(String eUINNumber) {
        this.eUINNumber = eUINNumber;
    }

    public String getFirstOrderToday() {
        return firstOrderToday;
    }

    public void setFirstOrderToday(String firstOrderToday) {
        this.firstOrderToday = firstOrderToday;
    }

    public String getFolioNumber() {
        return folioNumber;
    }

    public void setFolioNumber(String folioNumber) {
        this.folioNumber = folioNumber;
    }

    public String getFrequencyType() {
        return frequencyType;
    }

    public void setFrequencyType(String frequencyType) {
        this.frequencyType = frequencyType;
    }

    public String getInstallmentUnits() {
        return installmentUnits;
    }

    public void setInstallmentUnits(String installmentUnits) {
        this.installmentUnits = installmentUnits;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public void setInstallmentAmount(String installmentAmount) {
        this.installmentAmount = installmentAmount;
    }

    public String getInternalRefNumber() {
        return internalRefNumber;
    }

    public void setInternalRefNumber(String internalRefNumber) {
        this.internalRefNumber = internalRefNumber;
    }

    public String getTransactionMode() {
        return transactionMode;
    }

    public void setTransactionMode(String transactionMode) {
        this.transactionMode = transactionMode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getSubBrokerArn() {
        return subBrokerArn;
    }

    public void setSubBrokerArn(String subBrokerArn) {
        this.subBrokerArn = subBrokerArn;
    }

    public String getSubBrokerCode() {
        return subBrokerCode;
    }

    public void setSubBrokerCode(String subBrokerCode) {
        this.subBrokerCode = subBrokerCode;
    }

    public Integer getNumberOfWithdrawls() {
        return numberOfWithdrawls;
    }

    public void setNumberOfWithdrawls(Integer numberOfWithdrawls) {
        this.numberOfWithdrawls = numberOfWithdrawls;
    }
}
