/*
 * Holds one active STP record read from JSON, with the keys mapped by SerializedName, and lets it
 * travel between Android components as a Parcelable. Gson fills the private fields through the
 * annotations. The getters and setters only copy values without checks or conversion, so the dates
 * and frequency stay the strings as received. The Parcel constructor and writeToParcel must keep
 * the same field order.
 */
package com.ralvodex.production.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One active STP (systematic transfer to another scheme) of a holding.
 */
public class ActiveSTPList implements Parcelable {
    /**
     * Expose matters only when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. Every field here carries it, so each one is read and
     * written either way.
     */
    @SerializedName("STPRegNo")
    @Expose
    private String sTPRegNo;
    @SerializedName("Folio")
    @Expose
    private String folio;
    @SerializedName("SchemeName")
    @Expose
    private String schemeName;
    @SerializedName("ToSchemeName")
    @Expose
    private String toSchemeName;
    /**
     * Boxed Double, so a record with no Amount key keeps amount null instead of 0.0. Callers that
     * unbox it must check for null first.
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
    @SerializedName("STPStatus")
    @Expose
    private String sTPStatus;

    /**
     * Gson uses this no-argument constructor to build the object, so fields missing from the JSON
     * stay null.
     */
    public ActiveSTPList() {
    }

    public String getSTPRegNo() {
        return sTPRegNo;
    }

    public void setSTPRegNo(String sTPRegNo) {
        this.sTPRegNo = sTPRegNo;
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

    public String getToSchemeName() {
        return toSchemeName;
    }

    public void setToSchemeName(String toSchemeName) {
        this.toSchemeName = toSchemeName;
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

    public String getSTPStatus() {
        return sTPStatus;
    }

    public void setSTPStatus(String sTPStatus) {
        this.sTPStatus = sTPStatus;
    }

    /**
     * Reads the ten values in exactly the order writeToParcel writes them, with amount fifth after
     * toSchemeName. A new field must be added at the same position in both methods, or every later
     * value shifts into the wrong field.
     */
    protected ActiveSTPList(Parcel in) {
        sTPRegNo = in.readString();
        folio = in.readString();
        schemeName = in.readString();
        toSchemeName = in.readString();
        // readValue pairs with writeValue, which stores a type tag. For example, an STP with no
        // Amount writes null and reads back as null rather than 0.0.
        amount = (Double) in.readValue(Double.class.getClassLoader());
        frequency = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        nextInstallmentDate = in.readString();
        sTPStatus = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sTPRegNo);
        dest.writeString(folio);
        dest.writeString(schemeName);
        dest.writeString(toSchemeName);
        dest.writeValue(amount);
        dest.writeString(frequency);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(nextInstallmentDate);
        dest.writeString(sTPStatus);
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR when unparceling, so it must stay public,
     * static and named exactly this.
     */
    public static final Creator<ActiveSTPList> CREATOR = new Creator<ActiveSTPList>() {
        @Override
        public ActiveSTPList createFromParcel(Parcel in) {
            return new ActiveSTPList(in);
        }

        @Override
        public ActiveSTPList[] newArray(int size) {
            return new ActiveSTPList[size];
        }
    };
}
