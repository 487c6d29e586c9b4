/*
 * Carries one flag, mapped to the JSON field block_unknown_users, and lets it cross process
 * boundaries as a Parcelable by writing it as a single int.
 */
package com.teldalio.teldalio.models.api.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BlockUnknownContactsRequest(

    @SerializedName("block_unknown_users")
    var blockUnknownUsers: Boolean

) : Parcelable {

    /**
     * Reads back the int written by writeToParcel, and any nonzero value becomes true, so 1
     * restores true and 0 restores false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (blockUnknownUsers) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BlockUnknownContactsRequest> {
            override fun createFromParcel(parcel: Parcel): BlockUnknownContactsRequest {
                return BlockUnknownContactsRequest(parcel)
            }

            override fun newArray(size: Int): Array<BlockUnknownContactsRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
