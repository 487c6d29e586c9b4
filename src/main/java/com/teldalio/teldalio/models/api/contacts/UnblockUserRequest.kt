/*
 * Carries the phone number to unblock, mapped to the JSON key phone_number, and parcels it as one
 * string.
 */
package com.teldalio.teldalio.models.api.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UnblockUserRequest(

    @SerializedName("phone_number")
    var phoneNumber: String

) : Parcelable {

    /**
     * Reads the single string written by writeToParcel, and the !! makes construction throw if the
     * parcel holds a null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UnblockUserRequest> {
            override fun createFromParcel(parcel: Parcel): UnblockUserRequest {
                return UnblockUserRequest(parcel)
            }

            override fun newArray(size: Int): Array<UnblockUserRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
