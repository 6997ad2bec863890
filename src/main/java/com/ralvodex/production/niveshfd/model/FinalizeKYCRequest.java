/*
 * Holds the three values of the KYC finalise body, and Gson writes each under its SerializedName
 * key.
 */
package com.ralvodex.production.niveshfd.model;

import com.google.gson.annotations.SerializedName;

/** Finalises the KYC of a paid application. Callers set it through the fields or the setters. */
public class FinalizeKYCRequest {
    /**
     * Unlike FinaliseFD, the provider goes under "Provider" rather than "FDProvider".
     */
    @SerializedName("Provider")
    public String provider;
    @SerializedName("RalvodexClientCode")
    public String ralvodexClientCode;
    @SerializedName("UniqueId")
    public String uniqueId;

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setRalvodexClientCode(String ralvodexClientCode) {
        this.ralvodexClientCode = ralvodexClientCode;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
