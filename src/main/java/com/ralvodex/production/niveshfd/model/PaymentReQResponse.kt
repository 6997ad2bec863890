/*
 * Error list nested under the Result key of PaymentReQueryResponse.
 */
package com.ralvodex.production.niveshfd.model

data class PaymentReQResponse(
    val Errors: List<Errors>
)
