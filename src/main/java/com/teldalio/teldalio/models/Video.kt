/*
 * Describes a video with an id, an optional thumbnail Image and a URL read from the "video_url"
 * JSON key, and makes it Parcelable.
 */
package com.teldalio.teldalio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Video(
    var id: Int,
    var thumbnail: Image?,
    @SerializedName("video_url")
    var url: String
) : Parcelable {
    /**
     * Reads a presence flag; when it is 1, Image's fields follow inline and are read through
     * Image.CREATOR before the URL.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else Image.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Writes flag 1 and then the thumbnail's own fields in place; a null thumbnail writes only
        // 0.
        thumbnail?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(parcel)
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
