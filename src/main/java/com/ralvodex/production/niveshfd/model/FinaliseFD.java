/*
 * Holds the provider, client code and application id of a finalise request, which
 * FinalizeFDRequest nests under its FinaliseFD key. Gson writes each field under the key its
 * SerializedName gives.
 */
package com.ralvodex.production.niveshfd.model;

import com.google.gson.annotations.SerializedName;

/** The application to finalise once it is paid. Callers set it through the fields or the setters. */
public class FinaliseFD {
    @SerializedName("FDProvider")
    public String FDProvider;
    @SerializedName("RalvodexClientCode")
    public String ralvodexClientCode;
    @SerializedName("UniqueId")
    public String uniqueId;

    public void setFDProvider(String FDProvider) {
        this.FDProvider = FDProvider;
    }

    public void setRalvodexClientCode(String ralvodexClientCode) {
        this.ralvodexClientCode = ralvodexClientCode;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
