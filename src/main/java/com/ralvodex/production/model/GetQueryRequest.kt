/*
 * Holds the parameters of a paged, searchable query request, named for the JSON keys Gson writes.
 */
package com.ralvodex.production.model

import com.google.gson.annotations.SerializedName

data class GetQueryRequest(
    @field:SerializedName("Code") var Code: String? = null,
    @field:SerializedName("RoleId")var RoleId: String? = null,
    @field:SerializedName("AppOrWeb") var AppOrWeb: String? = null,
    @field:SerializedName("SearchKey") var SearchKey: String? = null,
    @field:SerializedName("PageNumber") var PageNumber: Int? = null,
    @field:SerializedName("PageSize")  var PageSize: Int? = null

    )
