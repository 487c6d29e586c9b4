/*
 * Wraps one Message as a Parcelable response. Both writing and reading go through Message's own
 * parcel code, so the wrapper adds no bytes of its own.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable
import com.teldalio.teldalio.models.Message

data class AddMessageResponse (var message:Message) : Parcelable {
    /**
     * Must stay in step with writeToParcel, which writes nothing but the message, so reading
     * starts directly at the message.
     */
    constructor(parcel: Parcel) : this(
        Message.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        message.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddMessageResponse> {
        override fun createFromParcel(parcel: Parcel): AddMessageResponse {
            return AddMessageResponse(parcel)
        }

        override fun newArray(size: Int): Array<AddMessageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
