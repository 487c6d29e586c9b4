/*
 * Wraps a call uuid string for Parcel transport. The parcel constructor reads back the single
 * string that writeToParcel writes.
 */
package com.teldalio.teldalio.models.api.calls

import android.os.Parcel
import android.os.Parcelable

data class CallDetailsRequest(
    var uuid: String
) : Parcelable {
    /**
     * A null string read here makes the !! throw a NullPointerException rather than yielding a
     * null uuid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallDetailsRequest> {
            override fun createFromParcel(parcel: Parcel): CallDetailsRequest {
                return CallDetailsRequest(parcel)
            }

            override fun newArray(size: Int): Array<CallDetailsRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
