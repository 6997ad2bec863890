/*
 * Gson-mapped row for one SIP in a list, which can also travel through an Android Parcel and be
 * sorted by its day. Gson fills the fields from JSON; writeToParcel flattens them, and the Parcel
 * constructor, invoked through CREATOR, reads them back in exactly the same order, so the two must
 * change together. compareTo parses dayOfSIP as a number so that Collections.sort can order rows
 * by it.
 */
package com.ralvodex.production.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Natural ordering depends on dayOfSIP alone, so two rows on the same day compare as equal even
 * when their other fields differ, and a sorted set would keep only one of them.
 */
public class ActiveSIPList implements Parcelable, Comparable<ActiveSIPList> {
    @SerializedName("ClientCode")
    @Expose
    private String clientCode;
    @SerializedName("Folio")
    @Expose
    private String folio;
    @SerializedName("DayOfSIP")
    @Expose
    private String dayOfSIP;
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("Frequency")
    @Expose
    private String frequency;
    @SerializedName("SchemeCode")
    @Expose
    private String schemeCode;
    @SerializedName("RegistrationDate")
    @Expose
    private String registrationDate;
    @SerializedName("SIPStatus")
    @Expose
    private String SIPStatus;
    /**
     * Primitive ints, so absent pause limits read as 0 rather than null.
     */
    @SerializedName("MinimumPauseInstallments")
    @Expose
    private int MinimumPauseInstallments;
    @SerializedName("MaximumPauseInstallments")
    @Expose
    private int MaximumPauseInstallments;
    /**
     * Pause flag kept as a String here, with isPauseSIP and getPauseSIP both returning it
     * unchanged.
     */
    @SerializedName("PauseSIP")
    @Expose
    private String PauseSIP;
    @SerializedName("SIPRegNo")
    @Expose
    private String SIPRegNo;
    @SerializedName("PauseSIPFlag")
    @Expose
    private String pauseSIPFlag;
    @SerializedName("SchemeName")
    @Expose
    private String SchemeName;
    @SerializedName("MandateId")
    @Expose
    private String MandateId;
    /**
     * Cancel flag kept as a String, so callers compare text rather than test a boolean.
     */
    @SerializedName("CancelSIP")
    @Expose
    private String cancelSIP;
    /**
     * Boxed, so it round-trips through the Parcel as null, true or false using a tri-state byte.
     */
    @SerializedName("IsMandateShiftAllowed")
    @Expose
    private Boolean IsMandateShiftAllowed;
    @SerializedName("PauseStartDate")
    @Expose
    private String PauseStartDate;
    @SerializedName("PauseEndDate")
    @Expose
    private String PauseEndDate;
    @SerializedName("NumberOfInstallementsPaused")
    @Expose
    private int NumberOfInstallementsPaused;
    @SerializedName("EndDate")
    @Expose
    private String EndDate;
    @SerializedName("SIPPauseRegDate")
    @Expose
    private String SIPPauseRegDate;

    public String getSIPPauseRegDate() {
        return SIPPauseRegDate;
    }

    public void setSIPPauseRegDate(String SIPPauseRegDate) {
        this.SIPPauseRegDate = SIPPauseRegDate;
    }


    /**
     * Needed because declaring the Parcel constructor removes the implicit no-argument
     * constructor, which any code building an empty row with new ActiveSIPList() requires.
     */
    public ActiveSIPList() {
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public String getDayOfSIP() {
        return dayOfSIP;
    }

    public void setDayOfSIP(String dayOfSIP) {
        this.dayOfSIP = dayOfSIP;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getSchemeCode() {
        return schemeCode;
    }

    public void setSchemeCode(String schemeCode) {
        this.schemeCode = schemeCode;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getSIPStatus() {
        return SIPStatus;
    }

    public void setSIPStatus(String Value) {
        this.SIPStatus = Value;
    }

    public int getMinimumPauseInstallments() {
        return MinimumPauseInstallments;
    }

    public void setMinimumPauseInstallments(int Value) {
        this.MinimumPauseInstallments = Value;
    }

    public int getMaximumPauseInstallments() {
        return MaximumPauseInstallments;
    }

    public void setMaximumPauseInstallments(int Value) {
        this.MaximumPauseInstallments = Value;
    }

    public String isPauseSIP() {
        return PauseSIP;
    }

    public void setPauseSIP(String Value) {
        this.PauseSIP = Value;
    }

    public String getPauseSIP() {
        return PauseSIP;
    }

    public String getSIPRegNo() {
        return SIPRegNo;
    }

    public void setSIPRegNo(String Value) {
        this.SIPRegNo = Value;
    }

    public String getPauseSIPFlag() {
        return pauseSIPFlag;
    }

    public void setPauseSIPFlag(String pauseSIPFlag) {
        this.pauseSIPFlag = pauseSIPFlag;
    }

    public String getSchemeName() {
        return SchemeName;
    }

    public void setSchemeName(String schemeName) {
        SchemeName = schemeName;
    }

    public String getMandateId() {
        return MandateId;
    }

    public void setMandateId(String mandateId) {
        MandateId = mandateId;
    }

    public String getCancelSIP() {
        return cancelSIP;
    }

    public void setCancelSIP(String cancelSIP) {
        this.cancelSIP = cancelSIP;
    }

    public Boolean getMandateShiftAllowed() {
        return IsMandateShiftAllowed;
    }

    public void setMandateShiftAllowed(Boolean mandateShiftAllowed) {
        IsMandateShiftAllowed = mandateShiftAllowed;
    }

    public String getPauseStartDate() {
        return PauseStartDate;
    }

    public void setPauseStartDate(String pauseStartDate) {
        PauseStartDate = pauseStartDate;
    }

    public String getPauseEndDate() {
        return PauseEndDate;
    }

    public void setPauseEndDate(String pauseEndDate) {
        PauseEndDate = pauseEndDate;
    }

    public int getNumberOfInstallementsPaused() {
        return NumberOfInstallementsPaused;
    }

    public void setNumberOfInstallementsPaused(int numberOfInstallementsPaused) {
        NumberOfInstallementsPaused = numberOfInstallementsPaused;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    /**
     * Third pair of accessors on SIPStatus, alongside getSIPStatus and setSIPStatus.
     */
    public String get_str_SIPStatus() {
        return SIPStatus;
    }

    public void set_str_SIPStatus(String sIPStatus) {
        SIPStatus = sIPStatus;
    }

    /**
     * Android looks up this static CREATOR by name to rebuild rows from a Parcel; createFromParcel
     * delegates to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<ActiveSIPList> CREATOR = new Creator<ActiveSIPList>() {
        @Override
        public ActiveSIPList createFromParcel(Parcel in) {
            return new ActiveSIPList(in);
        }

        @Override
        public ActiveSIPList[] newArray(int size) {
            return new ActiveSIPList[size];
        }
    };

    /**
     * 0 means no flattened field is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one; writing
     * or reading a field out of place shifts every later value into the wrong field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientCode);
        dest.writeString(folio);
        dest.writeString(dayOfSIP);
        dest.writeString(startDate);
        // Parcel has no null Double, so a marker byte goes first: 0 is followed by nothing, and 1
        // is followed by the double.
        if (amount == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(amount);
        }
        dest.writeString(frequency);
        dest.writeString(schemeCode);
        dest.writeString(registrationDate);
        dest.writeString(SIPStatus);
        // Pause counts are primitives that cannot be null, so they are written as plain ints with
        // no marker.
        dest.writeInt(MinimumPauseInstallments);
        dest.writeInt(MaximumPauseInstallments);
        dest.writeString(PauseSIP);
        dest.writeString(SIPRegNo);
        dest.writeString(SchemeName);
        dest.writeString(MandateId);
        // 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (IsMandateShiftAllowed == null ? 0 : IsMandateShiftAllowed ? 1 : 2));
        dest.writeString(PauseStartDate);
        dest.writeString(PauseEndDate);
        dest.writeInt(NumberOfInstallementsPaused);
        dest.writeString(EndDate);
        // These three follow EndDate rather than their declaration order, and the constructor
        // reads them in this same trailing position.
        dest.writeString(pauseSIPFlag);
        dest.writeString(cancelSIP);
        dest.writeString(SIPPauseRegDate);
    }


    /**
     * Mirrors writeToParcel read for read; each read must match the type and position of the
     * corresponding write.
     */
    protected ActiveSIPList(Parcel in) {
        clientCode = in.readString();
        folio = in.readString();
        dayOfSIP = in.readString();
        startDate = in.readString();
        // Marker 0 leaves amount null; any other byte means a double follows and is read.
        if (in.readByte() == 0) {
            amount = null;
        } else {
            amount = in.readDouble();
        }
        frequency = in.readString();
        schemeCode = in.readString();
        registrationDate = in.readString();
        SIPStatus = in.readString();
        MinimumPauseInstallments = in.readInt();
        MaximumPauseInstallments = in.readInt();
        PauseSIP = in.readString();
        SIPRegNo = in.readString();
        SchemeName = in.readString();
        MandateId = in.readString();
        // Byte 0 restores null and 1 restores true; any other value, including the 2 written for
        // false, yields false.
        byte tmpIsMandateShiftAllowed = in.readByte();
        IsMandateShiftAllowed = tmpIsMandateShiftAllowed == 0 ? null : tmpIsMandateShiftAllowed == 1;
        PauseStartDate = in.readString();
        PauseEndDate = in.readString();
        NumberOfInstallementsPaused = in.readInt();
        EndDate = in.readString();
        pauseSIPFlag = in.readString();
        cancelSIP = in.readString();
        SIPPauseRegDate = in.readString();
    }

    // Orders by day of SIP, ascending; a missing or empty day counts as 0
    public int compareTo(ActiveSIPList y) {
        // These defaults stay in place whenever parsing is skipped, and a null argument also
        // leaves otherDay at 0.
        int otherDay = 0;
        int thisDay = 0;

        // Integer.parseInt throws NumberFormatException for any non-empty, non-numeric day,
        // including one with surrounding spaces, so such a row makes sorting fail.
        if((y != null) && y.dayOfSIP !=null && y.dayOfSIP.length() != 0) {
            otherDay = Integer.parseInt(y.dayOfSIP);
        }

        if((this.dayOfSIP != null) && this.dayOfSIP != null && this.dayOfSIP.length() != 0) {
            thisDay = Integer.parseInt(this.dayOfSIP);
        }

        // The sign of the difference decides the order: days "5" and "12" give 5 - 12 = -7, so the
        // day-5 row sorts first, and an empty day against "3" gives 0 - 3 = -3.
        return thisDay - otherDay;
    }
}
