/*
 * Wraps a single message string as a Parcelable that is written to and read from the Parcel as one
 * string.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable

data class FeedbackResponse(
    var message: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedbackResponse> {
            override fun createFromParcel(parcel: Parcel): FeedbackResponse = FeedbackResponse(parcel)
            override fun newArray(size: Int): Array<FeedbackResponse?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(parcel.readString()!!)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0
}
