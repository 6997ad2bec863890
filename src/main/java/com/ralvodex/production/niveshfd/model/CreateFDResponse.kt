/*
 * Wraps one FDCreationDetailsResponse in a single non-nullable, mutable property.
 */
package com.ralvodex.production.niveshfd.model

data class CreateFDResponse(
    var FDCreationDetailsResponse: FDCreationDetailsResponse
)
