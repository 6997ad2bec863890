/*
 * FDDataResponse is what FdPaymentEntry reads from the details answer. It opens payment only when
 * paymentUrl is non-empty, and value travels with it as the form value to post.
 */
package com.ralvodex.production.niveshfd.model

import com.google.gson.annotations.SerializedName

data class UploadAndFDDetailResponse(
    @SerializedName("FDDataResponse") var FDDataResponse: FDDataResponse = FDDataResponse()
)

/** A created deposit as the preview shows it, with the payment gateway's address and form value. */
data class FDDataResponse(
    @SerializedName("FDAmount") var FDAmount: String = "",
    @SerializedName("Tenure") var tenure: String = "",
    @SerializedName("Frequency") var frequency: String = "",
    @SerializedName("RateOfInterest") var rateOfInterest: String = "",
    @SerializedName("PaymentUrl") var paymentUrl: String = "",
    @SerializedName("Value") var value: String = ""
)
