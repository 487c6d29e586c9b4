/*
 * Wraps one message string as a Parcelable, writing it as a single string and rebuilding it
 * through CREATOR.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable

data class InviteContactResponse(
    var message: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InviteContactResponse> {
            override fun createFromParcel(parcel: Parcel): InviteContactResponse = InviteContactResponse(parcel)
            override fun newArray(size: Int): Array<InviteContactResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Because of the !! assertion, a parcel holding a null string here throws instead of producing
     * an instance.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0
}
