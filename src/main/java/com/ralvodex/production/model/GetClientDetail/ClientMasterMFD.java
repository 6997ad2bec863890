/*
 * Gson fills this record key for key from the reply's client master object; each getter and setter
 * pair then reads or replaces one field with no checks, and the record travels inside
 * ClientCreationBean through Java serialization. All values are kept as the reply's text, so
 * nothing here parses, validates or converts, and null means the key was missing or explicitly
 * null. The nominee list is the only nested value and is shared by reference with whoever sets or
 * reads it.
 */
package com.ralvodex.production.model.GetClientDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralvodex.production.model.Nominee;
import java.io.Serializable;
import java.util.List;

/**
 * The client master record (the exchange's client master fields): holders, address, contacts and
 * nominees.
 */
public class ClientMasterMFD implements Serializable {
    @SerializedName("CLIENTCODE")
    @Expose
    private String cLIENTCODE;
    /**
     * Codes such as this one stay as raw text; no mapping to a label or choice list happens in
     * this class.
     */
    @SerializedName("CLIENTTYPE")
    @Expose
    private String cLIENTTYPE;
    /**
     * With no serialVersionUID declared, Java derives one from the class's members, so adding or
     * removing a field changes it and older serialized copies no longer read back.
     */
    @SerializedName("CLIENTDEFAULTDP")
    @Expose
    private String cLIENTDEFAULTDP;
    @SerializedName("CLIENTTAXSTATUS")
    @Expose
    private String cLIENTTAXSTATUS;
    /**
     * Kept as the reply's code text; if it is matched against ClientHoldingType entries, which
     * compare by code, the text must be identical, case included.
     */
    @SerializedName("CLIENTHOLDING")
    @Expose
    private String cLIENTHOLDING;
    /**
     * The three name slots are separate keys; a null in one does not shift the others, and nothing
     * here checks that they are filled in order.
     */
    @SerializedName("CLIENTAPPNAME1")
    @Expose
    private String cLIENTAPPNAME1;
    @SerializedName("CLIENTAPPNAME2")
    @Expose
    private String cLIENTAPPNAME2;
    @SerializedName("CLIENTAPPNAME3")
    @Expose
    private String cLIENTAPPNAME3;
    /**
     * A date held as text in the reply's own format; parsing it is left to callers.
     */
    @SerializedName("CLIENTDOB")
    @Expose
    private String cLIENTDOB;
    @SerializedName("CLIENTGENDER")
    @Expose
    private String cLIENTGENDER;
    /**
     * The PAN slots 1 to 3 are independent fields like the name slots; none is checked for length
     * or pattern here.
     */
    @SerializedName("CLIENTPAN1")
    @Expose
    private String cLIENTPAN1;
    @SerializedName("CLIENTPAN2")
    @Expose
    private String cLIENTPAN2;
    @SerializedName("CLIENTPAN3")
    @Expose
    private String cLIENTPAN3;
    /**
     * These keys are mixed case, unlike the upper-case keys around them, so the annotation strings
     * must keep this exact spelling for Gson to match.
     */
    @SerializedName("ClientPekrn1")
    @Expose
    private String clientPekrn1;
    @SerializedName("ClientPekrn2")
    @Expose
    private String clientPekrn2;
    @SerializedName("ClientPekrn3")
    @Expose
    private String clientPekrn3;
    /**
     * Address lines are kept apart; any joining into one block of text happens outside this class.
     */
    @SerializedName("CLIENTADD1")
    @Expose
    private String cLIENTADD1;
    @SerializedName("CLIENTADD2")
    @Expose
    private String cLIENTADD2;
    @SerializedName("CLIENTADD3")
    @Expose
    private String cLIENTADD3;
    @SerializedName("CLIENTCITY")
    @Expose
    private String cLIENTCITY;
    /**
     * City, state and country are free text here, so nothing ties them to the City or Country
     * master data.
     */
    @SerializedName("CLIENTSTATE")
    @Expose
    private String cLIENTSTATE;
    @SerializedName("CLIENTCOUNTRY")
    @Expose
    private String cLIENTCOUNTRY;
    /**
     * Text rather than a number, so leading zeros survive and no length is enforced.
     */
    @SerializedName("CLIENTPINCODE")
    @Expose
    private String cLIENTPINCODE;
    /**
     * Neither the e-mail nor the mobile is checked for format; the setters store whatever they are
     * given.
     */
    @SerializedName("CLIENTEMAIL")
    @Expose
    private String cLIENTEMAIL;
    @SerializedName("CLIENTMOBILE")
    @Expose
    private String cLIENTMOBILE;
    /**
     * A flag kept as text; callers compare the string themselves, since this class turns no flag
     * into a boolean.
     */
    @SerializedName("IsPanVal")
    @Expose
    private String isPanVal;
    /**
     * The nomination settings are plain strings, independent of whether the nominee list below is
     * null or empty.
     */
    @SerializedName("NominationOptFlag")
    @Expose
    private String nominationOptFlag;
    @SerializedName("NominationAuthMode")
    @Expose
    private String nominationAuthMode;
    /**
     * Each second- and third-holder contact has its own declaration key, read and set
     * independently of the contact value beside it.
     */
    @SerializedName("SecondHolderEmail")
    @Expose
    private String secondHolderEmail;
    @SerializedName("SecondHolderEmailDeclaration")
    @Expose
    private String secondHolderEmailDeclaration;
    @SerializedName("SecondHolderMobile")
    @Expose
    private String secondHolderMobile;
    @SerializedName("SecondHolderMobileDeclaration")
    @Expose
    private String secondHolderMobileDeclaration;
    @SerializedName("ThirdHolderEmail")
    @Expose
    private String thirdHolderEmail;
    @SerializedName("ThirdHolderEmailDeclaration")
    @Expose
    private String thirdHolderEmailDeclaration;
    @SerializedName("ThirdHolderMobile")
    @Expose
    private String thirdHolderMobile;
    @SerializedName("ThirdHolderMobileDeclaration")
    @Expose
    private String thirdHolderMobileDeclaration;
    /**
     * Null when the key is missing; serializing this record succeeds only if the list and every
     * Nominee in it are Serializable.
     */
    @SerializedName("Nominee")
    @Expose
    private List<Nominee> nominee;

    /**
     * Getters return the stored value as is, null included.
     */
    public String getCLIENTCODE() {
        return cLIENTCODE;
    }

    /**
     * Setting null here and then writing the record with a default Gson instance drops the key
     * from the JSON, since nulls are not serialized by default.
     */
    public void setCLIENTCODE(String cLIENTCODE) {
        this.cLIENTCODE = cLIENTCODE;
    }

    public String getCLIENTTYPE() {
        return cLIENTTYPE;
    }

    public void setCLIENTTYPE(String cLIENTTYPE) {
        this.cLIENTTYPE = cLIENTTYPE;
    }

    public String getCLIENTDEFAULTDP() {
        return cLIENTDEFAULTDP;
    }

    public void setCLIENTDEFAULTDP(String cLIENTDEFAULTDP) {
        this.cLIENTDEFAULTDP = cLIENTDEFAULTDP;
    }

    public String getCLIENTTAXSTATUS() {
        return cLIENTTAXSTATUS;
    }

    public void setCLIENTTAXSTATUS(String cLIENTTAXSTATUS) {
        this.cLIENTTAXSTATUS = cLIENTTAXSTATUS;
    }

    public String getCLIENTHOLDING() {
        return cLIENTHOLDING;
    }

    public void setCLIENTHOLDING(String cLIENTHOLDING) {
        this.cLIENTHOLDING = cLIENTHOLDING;
    }

    public String getCLIENTAPPNAME1() {
        return cLIENTAPPNAME1;
    }

    public void setCLIENTAPPNAME1(String cLIENTAPPNAME1) {
        this.cLIENTAPPNAME1 = cLIENTAPPNAME1;
    }

    public String getCLIENTAPPNAME2() {
        return cLIENTAPPNAME2;
    }

    public void setCLIENTAPPNAME2(String cLIENTAPPNAME2) {
        this.cLIENTAPPNAME2 = cLIENTAPPNAME2;
    }

    public String getCLIENTAPPNAME3() {
        return cLIENTAPPNAME3;
    }

    public void setCLIENTAPPNAME3(String cLIENTAPPNAME3) {
        this.cLIENTAPPNAME3 = cLIENTAPPNAME3;
    }

    public String getCLIENTDOB() {
        return cLIENTDOB;
    }

    public void setCLIENTDOB(String cLIENTDOB) {
        this.cLIENTDOB = cLIENTDOB;
    }

    public String getCLIENTGENDER() {
        return cLIENTGENDER;
    }

    public void setCLIENTGENDER(String cLIENTGENDER) {
        this.cLIENTGENDER = cLIENTGENDER;
    }

    public String getCLIENTPAN1() {
        return cLIENTPAN1;
    }

    public void setCLIENTPAN1(String cLIENTPAN1) {
        this.cLIENTPAN1 = cLIENTPAN1;
    }

    public String getCLIENTPAN2() {
        return cLIENTPAN2;
    }

    public void setCLIENTPAN2(String cLIENTPAN2) {
        this.cLIENTPAN2 = cLIENTPAN2;
    }

    public String getCLIENTPAN3() {
        return cLIENTPAN3;
    }

    public void setCLIENTPAN3(String cLIENTPAN3) {
        this.cLIENTPAN3 = cLIENTPAN3;
    }

    public String getClientPekrn1() {
        return clientPekrn1;
    }

    public void setClientPekrn1(String clientPekrn1) {
        this.clientPekrn1 = clientPekrn1;
    }

    public String getClientPekrn2() {
        return clientPekrn2;
    }

    public void setClientPekrn2(String clientPekrn2) {
        this.clientPekrn2 = clientPekrn2;
    }

    public String getClientPekrn3() {
        return clientPekrn3;
    }

    public void setClientPekrn3(String clientPekrn3) {
        this.clientPekrn3 = clientPekrn3;
    }

    public String getCLIENTADD1() {
        return cLIENTADD1;
    }

    public void setCLIENTADD1(String cLIENTADD1) {
        this.cLIENTADD1 = cLIENTADD1;
    }

    public String getCLIENTADD2() {
        return cLIENTADD2;
    }

    public void setCLIENTADD2(String cLIENTADD2) {
        this.cLIENTADD2 = cLIENTADD2;
    }

    public String getCLIENTADD3() {
        return cLIENTADD3;
    }

    public void setCLIENTADD3(String cLIENTADD3) {
        this.cLIENTADD3 = cLIENTADD3;
    }

    public String getCLIENTCITY() {
        return cLIENTCITY;
    }

    public void setCLIENTCITY(String cLIENTCITY) {
        this.cLIENTCITY = cLIENTCITY;
    }

    public String getCLIENTSTATE() {
        return cLIENTSTATE;
    }

    public void setCLIENTSTATE(String cLIENTSTATE) {
        this.cLIENTSTATE = cLIENTSTATE;
    }

    public String getCLIENTCOUNTRY() {
        return cLIENTCOUNTRY;
    }

    public void setCLIENTCOUNTRY(String cLIENTCOUNTRY) {
        this.cLIENTCOUNTRY = cLIENTCOUNTRY;
    }

    public String getCLIENTPINCODE() {
        return cLIENTPINCODE;
    }

    public void setCLIENTPINCODE(String cLIENTPINCODE) {
        this.cLIENTPINCODE = cLIENTPINCODE;
    }

    public String getCLIENTEMAIL() {
        return cLIENTEMAIL;
    }

    public void setCLIENTEMAIL(String cLIENTEMAIL) {
        this.cLIENTEMAIL = cLIENTEMAIL;
    }

    public String getCLIENTMOBILE() {
        return cLIENTMOBILE;
    }

    public void setCLIENTMOBILE(String cLIENTMOBILE) {
        this.cLIENTMOBILE = cLIENTMOBILE;
    }

    public String getIsPanVal() {
        return isPanVal;
    }

    public void setIsPanVal(String isPanVal) {
        this.isPanVal = isPanVal;
    }

    public String getNominationOptFlag() {
        return nominationOptFlag;
    }

    public void setNominationOptFlag(String nominationOptFlag) {
        this.nominationOptFlag = nominationOptFlag;
    }

    public String getNominationAuthMode() {
        return nominationAuthMode;
    }

    public void setNominationAuthMode(String nominationAuthMode) {
        this.nominationAuthMode = nominationAuthMode;
    }

    public String getSecondHolderEmail() {
        return secondHolderEmail;
    }

    public void setSecondHolderEmail(String secondHolderEmail) {
        this.secondHolderEmail = secondHolderEmail;
    }

    public String getSecondHolderEmailDeclaration() {
        return secondHolderEmailDeclaration;
    }

    public void setSecondHolderEmailDeclaration(String secondHolderEmailDeclaration) {
        this.secondHolderEmailDeclaration = secondHolderEmailDeclaration;
    }

    public String getSecondHolderMobile() {
        return secondHolderMobile;
    }

    public void setSecondHolderMobile(String secondHolderMobile) {
        this.secondHolderMobile = secondHolderMobile;
    }

    public String getSecondHolderMobileDeclaration() {
        return secondHolderMobileDeclaration;
    }

    public void setSecondHolderMobileDeclaration(String secondHolderMobileDeclaration) {
        this.secondHolderMobileDeclaration = secondHolderMobileDeclaration;
    }

    public String getThirdHolderEmail() {
        return thirdHolderEmail;
    }

    public void setThirdHolderEmail(String thirdHolderEmail) {
        this.thirdHolderEmail = thirdHolderEmail;
    }

    public String getThirdHolderEmailDeclaration() {
        return thirdHolderEmailDeclaration;
    }

    public void setThirdHolderEmailDeclaration(String thirdHolderEmailDeclaration) {
        this.thirdHolderEmailDeclaration = thirdHolderEmailDeclaration;
    }

    public String getThirdHolderMobile() {
        return thirdHolderMobile;
    }

    public void setThirdHolderMobile(String thirdHolderMobile) {
        this.thirdHolderMobile = thirdHolderMobile;
    }

    public String getThirdHolderMobileDeclaration() {
        return thirdHolderMobileDeclaration;
    }

    public void setThirdHolderMobileDeclaration(String thirdHolderMobileDeclaration) {
        this.thirdHolderMobileDeclaration = thirdHolderMobileDeclaration;
    }

    /**
     * Returns the stored list itself, so adding or removing nominees through it changes this
     * record.
     */
    public List<Nominee> getNominee() {
        return nominee;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up here.
     */
    public void setNominee(List<Nominee> nominee) {
        this.nominee = nominee;
    }
}
