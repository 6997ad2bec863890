/*
 * Gson parses the operation-2 reply into a status response, the scheme's details and its list of
 * member holdings, all read through getters only.
 */
package com.ralvodex.production.model.familydashboard_tab.SchemeWiseDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralvodex.production.model.Response;
import java.util.List;

/**
 * One scheme's holding per family member (GetFamilyDashboardBySchemeGrid, operation 2).
 */
public class SchemeWiseDetailListModel {
    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("SchemeDetails")
    @Expose
    private SchemeDetails schemeDetails;
    /**
     * Null if the MemberDetails key is absent; an empty array yields an empty list instead.
     */
    @SerializedName("MemberDetails")
    @Expose
    private List<MemberDetail> memberDetails;

    public Response getResponse() {
        return response;
    }

    public SchemeDetails getSchemeDetails() {
        return schemeDetails;
    }

    public List<MemberDetail> getMemberDetails() {
        return memberDetails;
    }
}
