/*
 * Top-level Gson envelope for the AMC and SEBI category reply, mapping four keys: ObjectResponse,
 * response, DataObject and Message. ObjectResponse and DataObject each carry the same pair of
 * lists but are decoded independently, and any field whose key is absent stays null.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AMCSEBICategoryResponse {
    /**
     * Unlike the DataObject field, this type offers getters, so callers reach the AMC and SEBI
     * lists through it.
     */
    @SerializedName("ObjectResponse")
    @Expose
    private AMCSEBICategoryObjectResponse amcsebiCategoryObjectResponse;
    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("DataObject")
    @Expose
    private AMCSEBICategoryDataObject amcsebiCategoryDataObject;
    /**
     * Free-text message stored exactly as sent; null when the key is missing.
     */
    @SerializedName("Message")
    @Expose
    private String message;

    public AMCSEBICategoryDataObject getAmcsebiCategoryDataObject() {
        return amcsebiCategoryDataObject;
    }

    public AMCSEBICategoryObjectResponse getAmcsebiCategoryObjectResponse() {
        return amcsebiCategoryObjectResponse;
    }

    public String getMessage() {
        return message;
    }

    public Response getResponse() {
        return response;
    }

    public void setAmcsebiCategoryDataObject(AMCSEBICategoryDataObject amcsebiCategoryDataObject) {
        this.amcsebiCategoryDataObject = amcsebiCategoryDataObject;
    }

    public void setAmcsebiCategoryObjectResponse(AMCSEBICategoryObjectResponse amcsebiCategoryObjectResponse) {
        this.amcsebiCategoryObjectResponse = amcsebiCategoryObjectResponse;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}
