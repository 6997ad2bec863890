/*
 * Carries a one-time sale order as a flat set of text fields that Gson turns into the request's
 * JSON. Each field is tied to its wire key by @SerializedName, so the Java name and the key can
 * differ in case and spelling. Callers fill the object through the setters and pass it to the
 * serializer. Nothing here validates, converts or links fields, and every value is a String, so
 * quantities, amounts and dates go out exactly as the caller formatted them.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A redemption order (one-time sale) of a holding, as the order screens send it.
 */
public class SellInvestmentBean implements Serializable {
    @SerializedName("DPC")
    @Expose
    private String dPC;
    /**
     * Kept as text rather than a boolean, so whatever value the server expects must be set
     * verbatim; the class gives it no meaning.
     */
    @SerializedName("AllRedeem")
    @Expose
    private String allRedeem;
    /**
     * Qty and AMOUNT are separate plain strings and no relation between them is enforced; setting
     * one neither clears nor derives the other.
     */
    @SerializedName("Qty")
    @Expose
    private String qty;
    @SerializedName("AMOUNT")
    @Expose
    private String aMOUNT;
    @SerializedName("BuySell")
    @Expose
    private String buySell;
    @SerializedName("BuySellType")
    @Expose
    private String buySellType;
    @SerializedName("ClientCode")
    @Expose
    private String clientCode;
    /**
     * Stored as a string in whatever format the caller supplies; no parsing or formatting happens
     * here.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("ModifiedDate")
    @Expose
    private String modifiedDate;
    @SerializedName("DPTxn")
    @Expose
    private String dPTxn;
    @SerializedName("EUIN")
    @Expose
    private String eUIN;
    @SerializedName("EUINFlag")
    @Expose
    private String eUINFlag;
    @SerializedName("FolioNo")
    @Expose
    private String folioNo;
    @SerializedName("IPAdd")
    @Expose
    private String iPAdd;
    @SerializedName("KYCStatus")
    @Expose
    private String kYCStatus;
    @SerializedName("MinRedeem")
    @Expose
    private String minRedeem;
    @SerializedName("OrderId")
    @Expose
    private String orderId;
    @SerializedName("Param1SubBrokerARN")
    @Expose
    private String param1SubBrokerARN;
    @SerializedName("Param2ISIPMandateID")
    @Expose
    private String param2ISIPMandateID;
    @SerializedName("Param3")
    @Expose
    private String param3;
    @SerializedName("RefNo")
    @Expose
    private String refNo;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("SchemeCd")
    @Expose
    private String schemeCd;
    @SerializedName("TumsId")
    @Expose
    private String tumsId;
    /**
     * The field keeps the wire key's capitals after a lowercase first letter, as aMOUNT and the
     * others do, which is why the accessor reads getSUBBRCODE.
     */
    @SerializedName("SUBBRCODE")
    @Expose
    private String sUBBRCODE;
    /**
     * Being Serializable lets an instance travel in an Intent or Bundle. No serialVersionUID is
     * declared, so Java derives one from the class's members, and adding or removing a field makes
     * copies serialized before the change unreadable.
     */
    @SerializedName("TransactionCode")
    @Expose
    private String transactionCode;

    /**
     * There is only the default constructor, so every field starts as null. With Gson's default
     * settings a null field is left out of the JSON rather than written as null, so an unset value
     * means an absent key.
     */
    public String getDPC() {
        return dPC;
    }

    public void setDPC(String dPC) {
        this.dPC = dPC;
    }

    public String getAllRedeem() {
        return allRedeem;
    }

    public void setAllRedeem(String allRedeem) {
        this.allRedeem = allRedeem;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getAMOUNT() {
        return aMOUNT;
    }

    public void setAMOUNT(String aMOUNT) {
        this.aMOUNT = aMOUNT;
    }

    public String getBuySell() {
        return buySell;
    }

    public void setBuySell(String buySell) {
        this.buySell = buySell;
    }

    public String getBuySellType() {
        return buySellType;
    }

    public void setBuySellType(String buySellType) {
        this.buySellType = buySellType;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getDPTxn() {
        return dPTxn;
    }

    public void setDPTxn(String dPTxn) {
        this.dPTxn = dPTxn;
    }

    public String getEUIN() {
        return eUIN;
    }

    public void setEUIN(String eUIN) {
        this.eUIN = eUIN;
    }

    public String getEUINFlag() {
        return eUINFlag;
    }

    public void setEUINFlag(String eUINFlag) {
        this.eUINFlag = eUINFlag;
    }

    public String getFolioNo() {
        return folioNo;
    }

    public void setFolioNo(String folioNo) {
        this.folioNo = folioNo;
    }

    public String getIPAdd() {
        return iPAdd;
    }

    public void setIPAdd(String iPAdd) {
        this.iPAdd = iPAdd;
    }

    public String getKYCStatus() {
        return kYCStatus;
    }

    public void setKYCStatus(String kYCStatus) {
        this.kYCStatus = kYCStatus;
    }

    public String getMinRedeem() {
        return minRedeem;
    }

    public void setMinRedeem(String minRedeem) {
        this.minRedeem = minRedeem;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getParam1SubBrokerARN() {
        return param1SubBrokerARN;
    }

    public void setParam1SubBrokerARN(String param1SubBrokerARN) {
        this.param1SubBrokerARN = param1SubBrokerARN;
    }

    public String getParam2ISIPMandateID() {
        return param2ISIPMandateID;
    }

    public void setParam2ISIPMandateID(String param2ISIPMandateID) {
        this.param2ISIPMandateID = param2ISIPMandateID;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSchemeCd() {
        return schemeCd;
    }

    public void setSchemeCd(String schemeCd) {
        this.schemeCd = schemeCd;
    }

    public String getTumsId() {
        return tumsId;
    }

    public void setTumsId(String tumsId) {
        this.tumsId = tumsId;
    }

    public String getSUBBRCODE() {
        return sUBBRCODE;
    }

    public void setSUBBRCODE(String sUBBRCODE) {
        this.sUBBRCODE = sUBBRCODE;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public void setTransactionCode(String transactionCode) {
        this.transactionCode = transactionCode;
    }
}
