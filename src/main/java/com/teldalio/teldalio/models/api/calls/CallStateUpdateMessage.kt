/*
 * A call state change aimed at one call by its UUID, with the change carried as a raw string and
 * parcelled as two strings in a fixed order.
 */
package com.teldalio.teldalio.models.api.calls

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CallStateUpdateMessage(
    @SerializedName("call_uuid")
    var callUuid: String,

    var update: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callUuid)
        parcel.writeString(update)
    }

    class Creator : Parcelable.Creator<CallStateUpdateMessage> {
        override fun createFromParcel(parcel: Parcel): CallStateUpdateMessage {
            return CallStateUpdateMessage(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CallStateUpdateMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallStateUpdateMessage> = Creator()
    }
}
