/*
 * Parcelable chat group with id, name and optional image, written and read by hand in the same
 * field order.
 */
package com.teldalio.teldalio.models

import android.os.Parcel
import android.os.Parcelable

data class ConversationGroup(
    var id: String,
    var name: String,
    var image: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
    }

    companion object CREATOR : Parcelable.Creator<ConversationGroup> {
        /**
         * Reads in write order; the !! on id and name throws if the parcel holds null there, while
         * image may stay null.
         */
        override fun createFromParcel(parcel: Parcel): ConversationGroup =
            ConversationGroup(parcel.readString()!!, parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<ConversationGroup?> = arrayOfNulls(size)
    }
}
