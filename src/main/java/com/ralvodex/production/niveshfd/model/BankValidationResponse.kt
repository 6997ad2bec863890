/*
 * Holds the status nested in both validation wrappers, with each field matching its JSON key by
 * name.
 */
package com.ralvodex.production.niveshfd.model

data class BankValidationResponse(
    val message: String,
    val status: String,
    val status_code: Int
)
