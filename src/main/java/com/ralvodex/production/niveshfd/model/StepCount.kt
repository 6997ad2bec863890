/*
 * Holds a StepsCount value that stays null when the key is absent.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class StepCount(
    @SerializedName("StepsCount")
    var StepsCount: Int? = null
)
