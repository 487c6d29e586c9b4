/*
 * Parcels a single url string, and the read side expects exactly the one string that writeToParcel
 * writes.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable

class WebsocketUrlResponse(
    val url: String
) : Parcelable {
    /**
     * A null string in the parcel makes the !! throw a NullPointerException, so url is never null
     * after unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WebsocketUrlResponse> {
            override fun createFromParcel(parcel: Parcel): WebsocketUrlResponse {
                return WebsocketUrlResponse(parcel)
            }

            override fun newArray(size: Int): Array<WebsocketUrlResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
