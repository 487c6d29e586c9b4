/*
 * Holds the uuid of a call to end, named "uuid" in JSON, and writes and reads it as the one string
 * in an Android Parcel.
 */
package com.teldalio.teldalio.models.api.calls

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EndCallRequest(
    @SerializedName("uuid")
    var callUuid : String

) : Parcelable {
    /**
     * A null string in the parcel fails the !! with a NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callUuid)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EndCallRequest> {
        override fun createFromParcel(parcel: Parcel): EndCallRequest {
            return EndCallRequest(parcel)
        }

        override fun newArray(size: Int): Array<EndCallRequest?> {
            return arrayOfNulls(size)
        }
    }
}
