/*
 * Wraps a single message string so it can travel in an Android Parcel. The parcel constructor
 * reads back the one string that writeToParcel writes.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable

data class UploadContactsResponse(
    var message: String
) : Parcelable {
    /**
     * The !! makes a null string in the parcel throw a NullPointerException instead of producing
     * an object with a null message.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UploadContactsResponse> {
            override fun createFromParcel(parcel: Parcel): UploadContactsResponse {
                return UploadContactsResponse(parcel)
            }

            override fun newArray(size: Int): Array<UploadContactsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
