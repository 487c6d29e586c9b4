/*
 * Carries an optional push token under the push_token JSON key and parcels it as one nullable
 * string.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("push_token")
    var pushToken: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogoutRequest> {
            override fun createFromParcel(parcel: Parcel): LogoutRequest = LogoutRequest(parcel)
            override fun newArray(size: Int): Array<LogoutRequest?> = arrayOfNulls(size)
        }
    }

    /**
     * Unlike the other single-string models, no !! is applied here, so a null token written by
     * writeToParcel comes back as null.
     */
    private constructor(parcel: Parcel) : this(parcel.readString())


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pushToken)
    }

    override fun describeContents(): Int = 0
}
