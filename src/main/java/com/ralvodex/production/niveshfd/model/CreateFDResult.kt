/*
 * Gson model of the create-FD result: the creation response plus any errors reported.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class CreateFDResult(
    @SerializedName("Response") var response: CreateFDResponse = CreateFDResponse(FDCreationDetailsResponse("")),
    @SerializedName("Errors") var errors: List<Errors> = ArrayList()
)
