/*
 * Parcelable image with id, url, width and height, parceled by hand in one fixed order.
 */
package com.teldalio.teldalio.models

import android.os.Parcel
import android.os.Parcelable

data class Image(
    var id: Int = 0,
    var url: String = "",
    var width: Int = 0,
    var height: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        /**
         * Order must match writeToParcel (int, string, int, int); swapping width and height would
         * go unnoticed, since both are ints.
         */
        override fun createFromParcel(parcel: Parcel): Image =
            Image(parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }
}
