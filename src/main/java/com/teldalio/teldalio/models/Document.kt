/*
 * Parcelable document record; writeToParcel and CREATOR handle two ints, then two strings, in one
 * fixed order.
 */
package com.teldalio.teldalio.models

import android.os.Parcel
import android.os.Parcelable

data class Document(
    var id: Int = 0,
    var size: Int = 0,
    var name: String = "",
    var url: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(size)
        parcel.writeString(name)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Document> {
        /**
         * Reads id, size, name and url in write order; the non-null fields never write null, so
         * the !! holds for parcels made by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Document =
            Document(parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Document?> = arrayOfNulls(size)
    }
}
