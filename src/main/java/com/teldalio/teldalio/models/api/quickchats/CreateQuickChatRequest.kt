/*
 * Carries a quick chat name and parcels it as one string; with no SerializedName, Gson uses the
 * property name as the JSON key.
 */
package com.teldalio.teldalio.models.api.quickchats

import android.os.Parcel
import android.os.Parcelable

data class CreateQuickChatRequest(
    var name: String
) : Parcelable {

    /**
     * Reads the string written by writeToParcel, and a null there makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateQuickChatRequest> {
            override fun createFromParcel(parcel: Parcel): CreateQuickChatRequest {
                return CreateQuickChatRequest(parcel)
            }

            override fun newArray(size: Int): Array<CreateQuickChatRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
