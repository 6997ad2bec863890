package com.ralvodex.niveshpob.model

import androidx.annotation.Keep

/** The partner record in ValidatePartnerResponse. */
@Keep
class ResultPartner
