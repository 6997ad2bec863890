package com.ralvodex.production.model;

import na.c_2;

/**
 * Each of the four parts is null until set. The AMC and SEBI lists can sit under either the object
 * response or the data object, which share the same shape, so callers must null-check whichever
 * they read.
 */
public class AMCSEBICategoryResponse {
    @c_2("ObjectResponse")
    @na.a_2
    private AMCSEBICategoryObjectResponse amcsebiCategoryObjectResponse;
    @c_2("response")
    @na.a_2
    private Response response;
    @c_2("DataObject")
    @na.a_2
    private AMCSEBICategoryDataObject amcsebiCategoryDataObject;
    @c_2("Message")
    @na.a_2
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
