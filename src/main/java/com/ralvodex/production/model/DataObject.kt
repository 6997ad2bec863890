package com.ralvodex.production.model

data class DataObject(
    val TypeId: Int,
    val TypeName: String
) {
    /**
     * Display shows TypeName, while TypeId stays available for requests.
     */
    override fun toString(): String {
        return TypeName
    }
}
