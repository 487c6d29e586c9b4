/*
 * Holds a token and an endpoint string and moves them through an Android Parcel in a fixed order,
 * token first.
 */
package com.teldalio.teldalio.models.api.calls

import android.os.Parcel
import android.os.Parcelable

data class CallAccess(
    var token: String,
    var endpoint: String
) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes. Swapping the two writes would silently
     * swap token and endpoint, and a null string throws at the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(endpoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallAccess> {
            override fun createFromParcel(parcel: Parcel): CallAccess {
                return CallAccess(parcel)
            }

            override fun newArray(size: Int): Array<CallAccess?> {
                return arrayOfNulls(size)
            }
        }
    }
}
