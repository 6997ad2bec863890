package com.ralvodex.production.model;

import na.c_2;

public class AMCSEBICategoryRequest {
    @c_2("subbroker_code")
    @na.a_2
    private String subBrokerCode;

    /**
     * Null until setSubBrokerCode runs; nothing here checks for blank or null codes.
     */
    public String getSubBrokerCode() {
        return subBrokerCode;
    }

    public void setSubBrokerCode(String subBrokerCode) {
        this.subBrokerCode = subBrokerCode;
    }
}
