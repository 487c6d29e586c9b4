/*
 * Holds a name and a phone number, sent as phone_number in JSON, and parcels both as strings in a
 * fixed order.
 */
package com.teldalio.teldalio.models.api.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BlockUserRequest(

    var name: String,
    @SerializedName("phone_number")
    var phoneNumber: String


) : Parcelable {

    /**
     * Reads name and then phoneNumber, matching the write order in writeToParcel; swapping either
     * side would exchange the two values, and a null string read back makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BlockUserRequest> {
            override fun createFromParcel(parcel: Parcel): BlockUserRequest {
                return BlockUserRequest(parcel)
            }

            override fun newArray(size: Int): Array<BlockUserRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
