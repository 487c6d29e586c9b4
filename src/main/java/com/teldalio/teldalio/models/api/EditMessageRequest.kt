/*
 * Carries the edited text of a message as a Gson-mapped body that can also travel between Android
 * components as a Parcelable, written and read back as a single string.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EditMessageRequest(
    @SerializedName("original_message")
    var message: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EditMessageRequest> {
            override fun createFromParcel(parcel: Parcel): EditMessageRequest = EditMessageRequest(parcel)
            override fun newArray(size: Int): Array<EditMessageRequest?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the one string written by writeToParcel, and a null there throws on the !! assertion.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }
}
