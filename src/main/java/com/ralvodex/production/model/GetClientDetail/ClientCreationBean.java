/*
 * Gson fills this from the reply, account creation changes it through the setters, and the whole
 * tree can be written with Java serialization, since the master record and FATCA classes implement
 * Serializable too.
 */
package com.ralvodex.production.model.GetClientDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A client's profile as GetClientDetailV2 returns it and account creation edits it: the client
 * master record, a FATCA declaration per holder and the details that go with them.
 */
public class ClientCreationBean implements Serializable {
    /**
     * Null when the reply lacks the key, so callers reading the nested fields must check it first.
     */
    @SerializedName("ClientMasterMFD")
    @Expose
    private ClientMasterMFD clientMasterMFD;
    /**
     * One entry per element of the reply's array, in the same order; null, not empty, when the key
     * is missing.
     */
    @SerializedName("ClientFatcaReportUpload")
    @Expose
    private List<ClientFatcaReportUpload> clientFatcaReportUpload;
    @SerializedName("CountryOfBirth")
    @Expose
    private String countryOfBirth;
    @SerializedName("CityOfBirth")
    @Expose
    private String cityOfBirth;
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    /**
     * Primitive ints read 0 when the key is missing, so an absent status cannot be told apart from
     * an explicit 0.
     */
    @SerializedName("two_pan_status")
    @Expose
    private int two_pan_status;
    @SerializedName("three_pan_status")
    @Expose
    private int three_pan_status;

    public ClientMasterMFD getClientMasterMFD() {
        return clientMasterMFD;
    }

    public void setClientMasterMFD(ClientMasterMFD clientMasterMFD) {
        this.clientMasterMFD = clientMasterMFD;
    }

    public List<ClientFatcaReportUpload> getClientFatcaReportUpload() {
        return clientFatcaReportUpload;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public void setClientFatcaReportUpload(List<ClientFatcaReportUpload> clientFatcaReportUpload) {
        this.clientFatcaReportUpload = clientFatcaReportUpload;
    }

    public String getCountryOfBirth() {
        return countryOfBirth;
    }

    public void setCountryOfBirth(String countryOfBirth) {
        this.countryOfBirth = countryOfBirth;
    }

    public String getCityOfBirth() {
        return cityOfBirth;
    }

    public void setCityOfBirth(String cityOfBirth) {
        this.cityOfBirth = cityOfBirth;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getTwo_pan_status() {
        return two_pan_status;
    }

    public void setTwo_pan_status(int two_pan_status) {
        this.two_pan_status = two_pan_status;
    }

    public int getThree_pan_status() {
        return three_pan_status;
    }

    public void setThree_pan_status(int three_pan_status) {
        this.three_pan_status = three_pan_status;
    }
}
