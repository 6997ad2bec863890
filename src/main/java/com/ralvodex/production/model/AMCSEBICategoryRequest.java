/*
 * Request body holding one sub-broker code, which Gson writes under the key subbroker_code; under
 * Gson's default settings a null code is left out of the output.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AMCSEBICategoryRequest {
    @SerializedName("subbroker_code")
    @Expose
    private String subBrokerCode;

    public String getSubBrokerCode() {
        return subBrokerCode;
    }

    public void setSubBrokerCode(String subBrokerCode) {
        this.subBrokerCode = subBrokerCode;
    }
}
