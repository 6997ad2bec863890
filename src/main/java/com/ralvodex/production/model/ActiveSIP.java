/*
 * Serializable, Gson-mapped record of one SIP registration, carrying its dates as raw strings,
 * holder contacts, scheme and mandate details, and pause and cancel flags. Gson fills the fields
 * from the JSON keys, and plain getters and setters read and write them with no validation or
 * conversion. Boxed fields stay null when their key is absent, while the primitive cancelSIP and
 * NumberOfInstallementsPaused fall back to false and 0, so absence cannot be told apart from a
 * real false or zero. Several fields have two accessor pairs that reach the same field.
 */
package com.ralvodex.production.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable works because every field is a String, a boxed number or a primitive, each of which
 * is itself serializable.
 */
public class ActiveSIP implements Serializable {
    /**
     * Checked by Java serialization when an instance is read back; changing it makes instances
     * written under the old value fail with InvalidClassException.
     */
    private static final long serialVersionUID = 471336321857928821L;
    /**
     * Raw date string with no parsing here; its format is whatever the server sends, and the same
     * holds for every other date field in this class.
     */
    @SerializedName("SIPPauseRegDate")
    @Expose
    private String SIPPauseRegDate;
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("RegistrationDate")
    @Expose
    private String registrationDate;
    /**
     * Day from key DayOfSIP kept as text, separate from the Integer sipDay read from key SipDay;
     * nothing here keeps the two in step, so either can be set without the other.
     */
    @SerializedName("DayOfSIP")
    @Expose
    private String DayOfSIP;
    @SerializedName("ClientCode")
    @Expose
    private String clientCode;
    @SerializedName("EndDate")
    @Expose
    private String EndDate;
    @SerializedName("Folio")
    @Expose
    private String folio;
    @SerializedName("FirstHolderEmail")
    @Expose
    private String firstHolderEmail;
    @SerializedName("SecondHolderMobile")
    @Expose
    private String secondHolderMobile;
    /**
     * Boxed, so it is null when SipDay is missing; unboxing it directly would throw
     * NullPointerException.
     */
    @SerializedName("SipDay")
    @Expose
    private Integer sipDay;
    @SerializedName("SEBICategory")
    @Expose
    private String sEBICategory;
    @SerializedName("SIPRegNo")
    @Expose
    private String sIPRegNo;
    @SerializedName("SubbrokerCode")
    @Expose
    private String subbrokerCode;
    @SerializedName("LastInstallmentDate")
    @Expose
    private String lastInstallmentDate;
    /**
     * Both pause limits decode as null when absent, so a comparison against a requested pause
     * count has to handle null first.
     */
    @SerializedName("MaximumPauseInstallments")
    @Expose
    private Integer maximumPauseInstallments;
    /**
     * Double rather than a decimal type, so the amount carries binary floating-point rounding from
     * the JSON number.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("Mode")
    @Expose
    private String mode;
    @SerializedName("SecondHolderEmail")
    @Expose
    private String secondHolderEmail;
    @SerializedName("LastPaymentStatus")
    @Expose
    private String lastPaymentStatus;
    /**
     * Three-state flag: true, false, or null when PauseSIP is absent.
     */
    @SerializedName("PauseSIP")
    @Expose
    private Boolean pauseSIP;
    @SerializedName("IsMandateShiftAllowed")
    @Expose
    private Boolean IsMandateShiftAllowed;
    @SerializedName("ThirdHolderMobile")
    @Expose
    private String thirdHolderMobile;
    @SerializedName("Reason")
    @Expose
    private String reason;
    @SerializedName("PauseEndDate")
    @Expose
    private String pauseEndDate;
    @SerializedName("PauseStartDate")
    @Expose
    private String pauseStartDate;
    @SerializedName("SIPStatus")
    @Expose
    private String sIPStatus;
    @SerializedName("SchemeCode")
    @Expose
    private String schemeCode;
    @SerializedName("ThirdHolderEmail")
    @Expose
    private String thirdHolderEmail;
    @SerializedName("FirstHolderMobile")
    @Expose
    private String firstHolderMobile;
    /**
     * The key clientName starts lower-case, unlike the other keys, and Gson matches names
     * case-sensitively, so a ClientName key would leave this null.
     */
    @SerializedName("clientName")
    @Expose
    private String clientName;
    @SerializedName("SchemeName")
    @Expose
    private String schemeName;
    /**
     * Primitive, unlike the Boolean flags around it, so a missing CancelSIP key leaves it false.
     */
    @SerializedName("CancelSIP")
    @Expose
    private boolean cancelSIP;
    @SerializedName("MinimumPauseInstallments")
    @Expose
    private Integer minimumPauseInstallments;
    @SerializedName("MandateId")
    @Expose
    private String mandateId;
    /**
     * Count kept as text, so arithmetic on it needs a parse that fails on a non-numeric value.
     */
    @SerializedName("InstallmentsCompleted")
    @Expose
    private String installmentsCompleted;
    @SerializedName("MandateStatus")
    @Expose
    private String mandateStatus;
    /**
     * Primitive int that defaults to 0 when the key is absent; the key's spelling must match the
     * JSON exactly for Gson to fill it.
     */
    @SerializedName("NumberOfInstallementsPaused")
    @Expose
    private int NumberOfInstallementsPaused;
    @SerializedName("Frequency")
    @Expose
    private String frequency;

    public String getSIPPauseRegDate() {
        return SIPPauseRegDate;
    }

    public void setSIPPauseRegDate(String SIPPauseRegDate) {
        this.SIPPauseRegDate = SIPPauseRegDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getDayOfSIP() {
        return DayOfSIP;
    }

    public void setDayOfSIP(String dayOfSIP) {
        DayOfSIP = dayOfSIP;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public String getFirstHolderEmail() {
        return firstHolderEmail;
    }

    public void setFirstHolderEmail(String firstHolderEmail) {
        this.firstHolderEmail = firstHolderEmail;
    }

    public String getSecondHolderMobile() {
        return secondHolderMobile;
    }

    public void setSecondHolderMobile(String secondHolderMobile) {
        this.secondHolderMobile = secondHolderMobile;
    }

    public Integer getSipDay() {
        return sipDay;
    }

    public void setSipDay(Integer sipDay) {
        this.sipDay = sipDay;
    }

    public String getSubbrokerCode() {
        return subbrokerCode;
    }

    public void setSubbrokerCode(String subbrokerCode) {
        this.subbrokerCode = subbrokerCode;
    }

    public String getLastInstallmentDate() {
        return lastInstallmentDate;
    }

    public void setLastInstallmentDate(String lastInstallmentDate) {
        this.lastInstallmentDate = lastInstallmentDate;
    }

    public Integer getMaximumPauseInstallments() {
        return maximumPauseInstallments;
    }

    public void setMaximumPauseInstallments(Integer maximumPauseInstallments) {
        this.maximumPauseInstallments = maximumPauseInstallments;
    }

    /**
     * Null when Amount is absent, so unboxing to double needs a check first.
     */
    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSecondHolderEmail() {
        return secondHolderEmail;
    }

    public void setSecondHolderEmail(String secondHolderEmail) {
        this.secondHolderEmail = secondHolderEmail;
    }

    public String getLastPaymentStatus() {
        return lastPaymentStatus;
    }

    public void setLastPaymentStatus(String lastPaymentStatus) {
        this.lastPaymentStatus = lastPaymentStatus;
    }

    /**
     * Returns the boxed flag as decoded, null included.
     */
    public Boolean getPauseSIP() {
        return pauseSIP;
    }

    public void setPauseSIP(Boolean pauseSIP) {
        this.pauseSIP = pauseSIP;
    }

    public String getThirdHolderMobile() {
        return thirdHolderMobile;
    }

    public void setThirdHolderMobile(String thirdHolderMobile) {
        this.thirdHolderMobile = thirdHolderMobile;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPauseEndDate() {
        return pauseEndDate;
    }

    public void setPauseEndDate(String pauseEndDate) {
        this.pauseEndDate = pauseEndDate;
    }

    public String getPauseStartDate() {
        return pauseStartDate;
    }

    public void setPauseStartDate(String pauseStartDate) {
        this.pauseStartDate = pauseStartDate;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }

    public String getThirdHolderEmail() {
        return thirdHolderEmail;
    }

    public void setThirdHolderEmail(String thirdHolderEmail) {
        this.thirdHolderEmail = thirdHolderEmail;
    }

    public String getFirstHolderMobile() {
        return firstHolderMobile;
    }

    public void setFirstHolderMobile(String firstHolderMobile) {
        this.firstHolderMobile = firstHolderMobile;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    /**
     * Returns the primitive flag, so it never yields null.
     */
    public boolean getCancelSIP() {
        return cancelSIP;
    }

    public void setCancelSIP(boolean cancelSIP) {
        this.cancelSIP = cancelSIP;
    }

    /**
     * getSIPStatus and getsIPStatus read the same field, and setSIPStatus and setsIPStatus both
     * overwrite it.
     */
    public String getSIPStatus() {
        return sIPStatus;
    }

    public void setSIPStatus(String SIPStatus) {
        this.sIPStatus = SIPStatus;
    }

    public Integer getMinimumPauseInstallments() {
        return minimumPauseInstallments;
    }

    /**
     * Nothing keeps the minimum at or below the maximum; both setters store whatever they are
     * given.
     */
    public void setMinimumPauseInstallments(Integer minimumPauseInstallments) {
        this.minimumPauseInstallments = minimumPauseInstallments;
    }

    public String getMandateId() {
        return mandateId;
    }

    public void setMandateId(String mandateId) {
        this.mandateId = mandateId;
    }

    public String getInstallmentsCompleted() {
        return installmentsCompleted;
    }

    public void setInstallmentsCompleted(String installmentsCompleted) {
        this.installmentsCompleted = installmentsCompleted;
    }

    public String getMandateStatus() {
        return mandateStatus;
    }

    public void setMandateStatus(String mandateStatus) {
        this.mandateStatus = mandateStatus;
    }

    public int getNumberOfInstallementsPaused() {
        return NumberOfInstallementsPaused;
    }

    /**
     * Accepts any int, negative included; nothing here checks it against the pause limits.
     */
    public void setNumberOfInstallementsPaused(int NumberOfInstallementsPaused) {
        this.NumberOfInstallementsPaused = NumberOfInstallementsPaused;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /**
     * May return null when the key was absent and no setter ran; testing the result in an if
     * unboxes it and throws NullPointerException for null.
     */
    public Boolean getMandateShiftAllowed() {
        return IsMandateShiftAllowed;
    }

    public void setMandateShiftAllowed(Boolean mandateShiftAllowed) {
        IsMandateShiftAllowed = mandateShiftAllowed;
    }

    /**
     * The lower-case-s accessors for sEBICategory and sIPRegNo duplicate getSEBICategory and
     * getSIPRegNo further down; either name reaches the same field.
     */
    public String getsEBICategory() {
        return sEBICategory;
    }

    public void setsEBICategory(String Value) {
        this.sEBICategory = Value;
    }

    public String getsIPRegNo() {
        return sIPRegNo;
    }

    public void setsIPRegNo(String Value) {
        this.sIPRegNo = Value;
    }

    public String getsIPStatus() {
        return sIPStatus;
    }

    public void setsIPStatus(String Value) {
        this.sIPStatus = Value;
    }

    public String getSIPRegNo() {
        return sIPRegNo;
    }

    public void setSIPRegNo(String sIPRegNo) {
        this.sIPRegNo = sIPRegNo;
    }

    public String getSEBICategory() {
        return sEBICategory;
    }

    public void setSEBICategory(String sEBICategory) {
        this.sEBICategory = sEBICategory;
    }
}
