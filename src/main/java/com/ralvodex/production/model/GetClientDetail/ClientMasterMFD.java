package com.ralvodex.production.model.GetClientDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The client master record (the exchange's client master fields).
 */
public class ClientMasterMFD implements Serializable {
    @SerializedName("CLIENTCODE")
    @Expose
    private String cLIENTCODE;
    @SerializedName("CLIENTAPPNAME1")
    @Expose
    private String cLIENTAPPNAME1;
    @SerializedName("CLIENTTYPE")
    @Expose
    private String cLIENTTYPE;
    @SerializedName("CLIENTDEFAULTDP")
    @Expose
    private String cLIENTDEFAULTDP;

    public String getCLIENTCODE() {
        return cLIENTCODE;
    }

    public void setCLIENTCODE(String cLIENTCODE) {
        this.cLIENTCODE = cLIENTCODE;
    }

    public String getCLIENTAPPNAME1() {
        return cLIENTAPPNAME1;
    }

    public void setCLIENTAPPNAME1(String cLIENTAPPNAME1) {
        this.cLIENTAPPNAME1 = cLIENTAPPNAME1;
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
}
