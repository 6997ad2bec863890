package com.ralvodex.production.model

data class DataObjectX(
    val SubTypeId: Int,
    val SubTypeName: String
) {
    /**
     * Only SubTypeName is returned, so anything that renders this object via toString shows the
     * name and never SubTypeId.
     */
    override fun toString(): String {
        return SubTypeName
    }
}
