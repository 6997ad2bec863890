/*
 * Reply pairing a StepCount under Response with an Errors list; both default to new objects.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class StepResponse(
    @SerializedName("Response")
    var Response: StepCount? = StepCount(),
    @SerializedName("Errors")
    var Errors: ArrayList<Errors> = ArrayList()
)
