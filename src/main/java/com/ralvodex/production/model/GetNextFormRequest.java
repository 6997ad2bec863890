/*
 * One String holder that Gson maps to and from the SessionRoleId key; when the value is null, a
 * default Gson instance omits the key from the JSON it writes.
 */
package com.ralvodex.production.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fixed-deposit application's session: the role the form is filled in.
 */
public class GetNextFormRequest {
    @SerializedName("SessionRoleId")
    @Expose
    private String sessionRoleId;

    public String getSessionRoleId() {
        return sessionRoleId;
    }

    public void setSessionRoleId(String sessionRoleId) {
        this.sessionRoleId = sessionRoleId;
    }
}
