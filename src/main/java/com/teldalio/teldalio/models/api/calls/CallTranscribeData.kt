/*
 * Carries one transcribed message of a call, with its send time, call uuid and user id. Gson maps
 * its fields to snake_case JSON keys, and it is flattened into a Parcel so it can pass between
 * Android components. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.teldalio.teldalio.models.api.calls

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonName

import java.time.Instant

data class CallTranscribeData(
    var message: String,
    @JsonName("device_sent_date") var deviceSentDate: Instant,
    @JsonName("call_uuid") var callUuid: String,
    @JsonName("user_id") var userId: Int,
) : Parcelable {
    /**
     * Casting a read string with `as String` throws if null was written in that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        parcel.readSerializable() as Instant,
        parcel.readString() as String,
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeSerializable(deviceSentDate)
        parcel.writeString(callUuid)
        parcel.writeInt(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CallTranscribeData> {
        override fun createFromParcel(parcel: Parcel): CallTranscribeData {
            return CallTranscribeData(parcel)
        }

        override fun newArray(size: Int): Array<CallTranscribeData?> {
            return arrayOfNulls(size)
        }
    }
}
