package com.ralvodex.production.model;

import java.io.Serializable;

import na.c_2;

/**
 * Serializable record of one SIP. Dates, codes and statuses stay raw strings that nothing here
 * parses or checks, and boxed fields are null until set.
 */
public class ActiveSIP implements Serializable {
    /**
     * Keep this value fixed: changing it makes Java serialization reject instances written with
     * the old value, throwing InvalidClassException on read.
     */
    private static final long serialVersionUID = 471336321857928821L;
    @c_2("SIPPauseRegDate")
    @na.a_2
    private String SIPPauseRegDate;
    @c_2("StartDate")
    @na.a_2
    private String startDate;
    @c_2("RegistrationDate")
    @na.a_2
    private String registrationDate;
    /**
     * Kept as a String, while sipDay below is an Integer; they are separate fields and nothing
     * here keeps them in step.
     */
    @c_2("DayOfSIP")
    @na.a_2
    private String DayOfSIP;
    @c_2("ClientCode")
    @na.a_2
    private String clientCode;
    @c_2("EndDate")
    @na.a_2
    private String EndDate;
    @c_2("Folio")
    @na.a_2
    private String folio;
    @c_2("FirstHolderEmail")
    @na.a_2
    private String firstHolderEmail;
    @c_2("SecondHolderMobile")
    @na.a_2
    private String secondHolderMobile;
    @c_2("SipDay")
    @na.a_2
    private Integer sipDay;
    @c_2("SEBICategory")
    @na.a_2
    private String sEBICategory;
    @c_2("SIPRegNo")
    @na.a_2
    private String sIPRegNo;
    @c_2("SubbrokerCode")
    @na.a_2
    private String subbrokerCode;
    @c_2("LastInstallmentDate")
    @na.a_2
    private String lastInstallmentDate;
    /**
     * Both pause limits are boxed Integer here but primitive int in ActiveSIPList, so copying
     * across unboxes and throws NullPointerException on null.
     */
    @c_2("MaximumPauseInstallments")
    @na.a_2
    private Integer maximumPauseInstallments;
    /**
     * Boxed, so an absent amount stays null; unboxing it into a double throws
     * NullPointerException.
     */
    @c_2("Amount")
    @na.a_2
    private Double amount;
    @c_2("Mode")
    @na.a_2
    private String mode;
    @c_2("SecondHolderEmail")
    @na.a_2
    private String secondHolderEmail;
    @c_2("LastPaymentStatus")
    @na.a_2
    private String lastPaymentStatus;
    /**
     * Boxed Boolean, unlike the primitive cancelSIP below; check for null before using it in a
     * condition.
     */
    @c_2("PauseSIP")
    @na.a_2
    private Boolean pauseSIP;
    @c_2("IsMandateShiftAllowed")
    @na.a_2
    private Boolean IsMandateShiftAllowed;
    @c_2("ThirdHolderMobile")
    @na.a_2
    private String thirdHolderMobile;
    @c_2("Reason")
    @na.a_2
    private String reason;
    @c_2("PauseEndDate")
    @na.a_2
    private String pauseEndDate;
    @c_2("PauseStartDate")
    @na.a_2
    private String pauseStartDate;
    @c_2("SIPStatus")
    @na.a_2
    private String sIPStatus;
    @c_2("SchemeCode")
    @na.a_2
    private String schemeCode;
    @c_2("ThirdHolderEmail")
    @na.a_2
    private String thirdHolderEmail;
    @c_2("FirstHolderMobile")
    @na.a_2
    private String firstHolderMobile;
    @c_2("clientName")
    @na.a_2
    private String clientName;
    @c_2("SchemeName")
    @na.a_2
    private String schemeName;
    /**
     * Primitive, so it is false whenever no value is set, and an explicit false looks the same as
     * an absent one.
     */
    @c_2("CancelSIP")
    @na.a_2
    private boolean cancelSIP;
    @c_2("MinimumPauseInstallments")
    @na.a_2
    private Integer minimumPauseInstallments;
    @c_2("MandateId")
    @na.a_2
    private String mandateId;
    /**
     * A String, although the pause limits are Integer counts; parse it before doing arithmetic.
     */
    @c_2("InstallmentsCompleted")
    @na.a_2
    private String installmentsCompleted;
    @c_2("MandateStatus")
    @na.a_2
    private String mandateStatus;
    /**
     * Primitive int, so an absent count reads as 0.
     */
    @c_2("NumberOfInstallementsPaused")
    @na.a_2
    private int NumberOfInstallementsPaused;
    @c_2("Frequency")
    @na.a_2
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
     * Returns null when unset; Boolean.TRUE.equals(...) treats null as false without unboxing.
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

    public boolean getCancelSIP() {
        return cancelSIP;
    }

    public void setCancelSIP(boolean cancelSIP) {
        this.cancelSIP = cancelSIP;
    }

    /**
     * getSIPStatus, setSIPStatus, getsIPStatus and setsIPStatus all share sIPStatus, so a write
     * through one shows through the others.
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
     * May return null; unboxing the result directly throws NullPointerException.
     */
    public Boolean getMandateShiftAllowed() {
        return IsMandateShiftAllowed;
    }

    public void setMandateShiftAllowed(Boolean mandateShiftAllowed) {
        IsMandateShiftAllowed = mandateShiftAllowed;
    }

    /**
     * This pair and getSEBICategory/setSEBICategory read and write the same sEBICategory field.
     */
    public String getsEBICategory() {
        return sEBICategory;
    }

    public void setsEBICategory(String Value) {
        this.sEBICategory = Value;
    }

    /**
     * This pair and getSIPRegNo/setSIPRegNo share sIPRegNo; a change through either is seen by
     * both.
     */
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
