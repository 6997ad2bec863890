/*
 * Carries four nullable strings (holderPosition, mobile, email, otp) between Android components as
 * a Parcel, which CREATOR turns back into an object.
 */
package com.ralvodex.production.model

import android.os.Parcel
import android.os.Parcelable

class OTPModel() : Parcelable {
    var holderPosition: String? = ""
    var mobile: String? = ""
    var email: String? = ""
    var otp: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here sets the parcel layout, so the Parcel constructor must read the fields
     * in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(holderPosition)
        parcel.writeString(mobile)
        parcel.writeString(email)
        parcel.writeString(otp)
    }

    /**
     * Starts from the empty-string defaults, then overwrites each field from the parcel, where any
     * field may come back as null.
     */
    constructor(parcel: Parcel) : this() {
        holderPosition = parcel.readString()
        mobile = parcel.readString()
        email = parcel.readString()
        otp = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<OTPModel> {
        override fun createFromParcel(parcel: Parcel): OTPModel {
            return OTPModel(parcel)
        }

        override fun newArray(size: Int): Array<OTPModel?> {
            return arrayOfNulls(size)
        }
    }
}
