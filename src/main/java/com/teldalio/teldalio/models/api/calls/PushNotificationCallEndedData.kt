/*
 * Holds a call uuid, the for_user_id target and an action string as Gson decodes them, and writes
 * them to an Android Parcel as three strings in declaration order.
 */
package com.teldalio.teldalio.models.api.calls

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PushNotificationCallEndedData(
    var uuid: String,

    @SerializedName("for_user_id")
    var userId: String,

    var action: String
): Parcelable {
    /**
     * Must read in the same uuid, userId, action order as writeToParcel; a null string fails the
     * !! with a NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(userId)
        parcel.writeString(action)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushNotificationCallEndedData> {
        override fun createFromParcel(parcel: Parcel): PushNotificationCallEndedData {
            return PushNotificationCallEndedData(parcel)
        }

        override fun newArray(size: Int): Array<PushNotificationCallEndedData?> {
            return arrayOfNulls(size)
        }
    }
}
