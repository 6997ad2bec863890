/*
 * Pairs referral content with a ResponseX carrying message, status and code.
 */
package com.ralvodex.production.niveshfd.model

data class ReferralLinkResponse(
    val ContentBasedReferral: ContentBasedReferral,
    val response: ResponseX
)
