/*
 * Carries one conversation id, named conversation_id in JSON, and parcels it as a single int that
 * the secondary constructor reads back unchanged.
 */
package com.teldalio.teldalio.models.api.quickchats

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CloseQuickChatRequest(

    @SerializedName("conversation_id")
    var conversationId: Int

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(conversationId)
    }

    /**
     * Returns 0 because the parcel holds only a primitive int and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CloseQuickChatRequest> {
            override fun createFromParcel(parcel: Parcel): CloseQuickChatRequest {
                return CloseQuickChatRequest(parcel)
            }

            override fun newArray(size: Int): Array<CloseQuickChatRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
