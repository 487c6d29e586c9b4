/*
 * Holds an error text, flattened into a Parcel as one string and rebuilt from it through CREATOR.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable

data class ErrorMessage(
    var message: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ErrorMessage> {
            override fun createFromParcel(parcel: Parcel): ErrorMessage = ErrorMessage(parcel)
            override fun newArray(size: Int): Array<ErrorMessage?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(parcel.readString()!!)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0
}
