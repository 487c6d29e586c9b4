/*
 * Carries one message string as a Parcelable response, stored in the parcel as that single string.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable

data class DeleteUserResponse (var message:String) : Parcelable {
    /**
     * The !! throws a NullPointerException if the parcel yields null, so the message field stays
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeleteUserResponse> {
        override fun createFromParcel(parcel: Parcel): DeleteUserResponse {
            return DeleteUserResponse(parcel)
        }

        override fun newArray(size: Int): Array<DeleteUserResponse?> {
            return arrayOfNulls(size)
        }
    }
}
