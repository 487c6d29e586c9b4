/*
 * Holds a call uuid and the sending user's id, name and phone, which Gson maps from the
 * from_user_* JSON keys. It passes them between Android components as a Parcel of four strings.
 */
package com.teldalio.teldalio.models.api.calls

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PushNotificationCallData(
    var uuid: String,

    @SerializedName("from_user_id")
    var userId: String,

    @SerializedName("from_user_name")
    var userName: String,

    @SerializedName("from_user_phone")
    var phoneNumber : String
): Parcelable {
    /**
     * Reads uuid, userId, userName and phoneNumber in the order writeToParcel writes them.
     * Reordering either side swaps fields without error, and a null string throws at the !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PushNotificationCallData> {
        override fun createFromParcel(parcel: Parcel): PushNotificationCallData {
            return PushNotificationCallData(parcel)
        }

        override fun newArray(size: Int): Array<PushNotificationCallData?> {
            return arrayOfNulls(size)
        }
    }
}
