package com.ralvodex.production.model

data class DeclarationFlagKotlin(
    val FlagId: String,
    var Flag_name: String
) {
    override fun toString(): String {
        return Flag_name
    }
}
