/*
 * Carries an error text together with a size limit taken from the max_size JSON key, and parcels
 * the Long before the string.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FileTooBigErrorMessage(
    @SerializedName("max_size")
    var maxSize: Long,
    var message: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FileTooBigErrorMessage> {
            override fun createFromParcel(parcel: Parcel): FileTooBigErrorMessage = FileTooBigErrorMessage(parcel)
            override fun newArray(size: Int): Array<FileTooBigErrorMessage?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads maxSize and then message, in the order writeToParcel writes them; a null string in the
     * parcel throws on the !! assertion.
     */
    private constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString()!!)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(maxSize)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0
}
