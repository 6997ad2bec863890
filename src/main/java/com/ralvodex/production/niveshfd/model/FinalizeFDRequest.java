/*
 * Wraps one FinaliseFD under the "FinaliseFD" key, so its three values sit one level down in the
 * body.
 */
package com.ralvodex.production.niveshfd.model;

import com.google.gson.annotations.SerializedName;

public class FinalizeFDRequest {
    @SerializedName("FinaliseFD")
    public FinaliseFD finaliseFD;

    public void setFinaliseFD(FinaliseFD finaliseFD) {
        this.finaliseFD = finaliseFD;
    }
}
