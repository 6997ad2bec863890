/*
 * A flat record of String fields that Gson maps key for key from one element of the reply's FATCA
 * array; each getter and setter reads or replaces one field, with no checks or conversion, and the
 * record travels inside ClientCreationBean through Java serialization.
 */
package com.ralvodex.production.model.GetClientDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One holder's FATCA declaration (the exchange's FATCA upload fields): birth place, tax residence,
 * address type and PEP status.
 */
public class ClientFatcaReportUpload implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class's members and it changes
     * whenever the fields do, leaving older serialized copies unreadable.
     */
    @SerializedName("POBIRINC")
    @Expose
    private String pOBIRINC;
    /**
     * Keys are matched case-sensitively, so these upper-case annotation strings must stay exactly
     * as the reply spells them, whatever the Java field is called.
     */
    @SerializedName("COBIRINC")
    @Expose
    private String cOBIRINC;
    @SerializedName("TAXRES1")
    @Expose
    private String tAXRES1;
    @SerializedName("UBOGENDER")
    @Expose
    private String uBOGENDER;
    @SerializedName("ADDRTYPE")
    @Expose
    private String aDDRTYPE;
    @SerializedName("UBOADDTY")
    @Expose
    private String uBOADDTY;
    /**
     * Raw text, with no mapping to a choice list done in this class.
     */
    @SerializedName("PEPFLAG")
    @Expose
    private String pEPFLAG;
    @SerializedName("INVNAME")
    @Expose
    private String iNVNAME;
    @SerializedName("PANRP")
    @Expose
    private String pANRP;
    @SerializedName("TPIN1")
    @Expose
    private String tPIN1;
    /**
     * Held as text in whatever format the reply uses; nothing here parses or validates it.
     */
    @SerializedName("DOB")
    @Expose
    private String dOB;
    @SerializedName("PEKRN")
    @Expose
    private String pEKRN;
    @SerializedName("LOGNAME")
    @Expose
    private String lOGNAME;

    public String getPOBIRINC() {
        return pOBIRINC;
    }

    /**
     * Setters accept null; a default Gson instance then leaves that key out when this record is
     * written back to JSON, since nulls are not serialized by default.
     */
    public void setPOBIRINC(String pOBIRINC) {
        this.pOBIRINC = pOBIRINC;
    }

    public String getCOBIRINC() {
        return cOBIRINC;
    }

    public void setCOBIRINC(String cOBIRINC) {
        this.cOBIRINC = cOBIRINC;
    }

    public String getTAXRES1() {
        return tAXRES1;
    }

    public void setTAXRES1(String tAXRES1) {
        this.tAXRES1 = tAXRES1;
    }

    public String getUBOGENDER() {
        return uBOGENDER;
    }

    public void setUBOGENDER(String uBOGENDER) {
        this.uBOGENDER = uBOGENDER;
    }

    public String getADDRTYPE() {
        return aDDRTYPE;
    }

    public void setADDRTYPE(String aDDRTYPE) {
        this.aDDRTYPE = aDDRTYPE;
    }

    public String getUBOADDTY() {
        return uBOADDTY;
    }

    public void setUBOADDTY(String uBOADDTY) {
        this.uBOADDTY = uBOADDTY;
    }

    public String getPEPFLAG() {
        return pEPFLAG;
    }

    public void setPEPFLAG(String pEPFLAG) {
        this.pEPFLAG = pEPFLAG;
    }

    public String getINVNAME() {
        return iNVNAME;
    }

    public void setINVNAME(String iNVNAME) {
        this.iNVNAME = iNVNAME;
    }

    public String getPANRP() {
        return pANRP;
    }

    public void setPANRP(String pANRP) {
        this.pANRP = pANRP;
    }

    public String getTPIN1() {
        return tPIN1;
    }

    public void setTPIN1(String tPIN1) {
        this.tPIN1 = tPIN1;
    }

    public String getDOB() {
        return dOB;
    }

    public void setDOB(String dOB) {
        this.dOB = dOB;
    }

    public String getPEKRN() {
        return pEKRN;
    }

    public void setPEKRN(String pEKRN) {
        this.pEKRN = pEKRN;
    }

    public String getLOGNAME() {
        return lOGNAME;
    }

    public void setLOGNAME(String lOGNAME) {
        this.lOGNAME = lOGNAME;
    }
}
