/*
 * Holds one active SWP record read from JSON and passes it between components as a Parcelable. It
 * has the same shape as the STP record but no target scheme, so it carries nine fields. Gson fills
 * the fields by their SerializedName keys, and the accessors copy values unchanged.
 */
package com.ralvodex.production.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One active SWP (systematic withdrawal) of a holding.
 */
public class ActiveSWPList implements Parcelable {
    @SerializedName("SWPRegNo")
    @Expose
    private String sWPRegNo;
    @SerializedName("Folio")
    @Expose
    private String folio;
    @SerializedName("SchemeName")
    @Expose
    private String schemeName;
    /**
     * Amount is a boxed Double, so a missing key gives null. writeValue and readValue carry that
     * null through a parcel unchanged, whereas 0.0 would be a real amount.
     */
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("Frequency")
    @Expose
    private String frequency;
    @SerializedName("StartDate")
    @Expose
    private String startDate;
    @SerializedName("EndDate")
    @Expose
    private String endDate;
    @SerializedName("NextInstallmentDate")
    @Expose
    private String nextInstallmentDate;
    /**
     * SWPStatus is kept as the raw string; nothing here checks it against a fixed set of values.
     */
    @SerializedName("SWPStatus")
    @Expose
    private String sWPStatus;

    /**
     * Gson builds instances through this constructor, so fields without a JSON key stay null.
     */
    public ActiveSWPList() {
    }

    public String getSWPRegNo() {
        return sWPRegNo;
    }

    public void setSWPRegNo(String sWPRegNo) {
        this.sWPRegNo = sWPRegNo;
    }

    public String getFolio() {
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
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

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getNextInstallmentDate() {
        return nextInstallmentDate;
    }

    public void setNextInstallmentDate(String nextInstallmentDate) {
        this.nextInstallmentDate = nextInstallmentDate;
    }

    public String getSWPStatus() {
        return sWPStatus;
    }

    public void setSWPStatus(String sWPStatus) {
        this.sWPStatus = sWPStatus;
    }

    /**
     * Reads in the order writeToParcel writes: sWPRegNo, folio, schemeName, amount, then the four
     * strings for the schedule and status. The two lists must always change together.
     */
    protected ActiveSWPList(Parcel in) {
        sWPRegNo = in.readString();
        folio = in.readString();
        schemeName = in.readString();
        amount = (Double) in.readValue(Double.class.getClassLoader());
        frequency = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        nextInstallmentDate = in.readString();
        sWPStatus = in.readString();
    }

    /**
     * flags are ignored and each field is written as is; a null string survives, because
     * writeString accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sWPRegNo);
        dest.writeString(folio);
        dest.writeString(schemeName);
        dest.writeValue(amount);
        dest.writeString(frequency);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(nextInstallmentDate);
        dest.writeString(sWPStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up the public static CREATOR to rebuild single instances and arrays from a
     * parcel.
     */
    public static final Creator<ActiveSWPList> CREATOR = new Creator<ActiveSWPList>() {
        @Override
        public ActiveSWPList createFromParcel(Parcel in) {
            return new ActiveSWPList(in);
        }

        @Override
        public ActiveSWPList[] newArray(int size) {
            return new ActiveSWPList[size];
        }
    };
}
