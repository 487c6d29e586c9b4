/*
 * Wraps one Conversation and parcels it by handing the parcel straight to Conversation's writer
 * and CREATOR, adding no bytes of its own.
 */
package com.teldalio.teldalio.models.api.quickchats

import android.os.Parcel
import android.os.Parcelable

import com.teldalio.teldalio.models.Conversation

data class CreateQuickChatResponse(
    var conversation: Conversation
) : Parcelable {

    constructor(parcel: Parcel) : this(
        Conversation.CREATOR.createFromParcel(parcel)
    )

    /**
     * No null marker is written, so conversation is always written in full and the constructor
     * reads it back with Conversation.CREATOR at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        conversation.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreateQuickChatResponse> {
            override fun createFromParcel(parcel: Parcel): CreateQuickChatResponse {
                return CreateQuickChatResponse(parcel)
            }

            override fun newArray(size: Int): Array<CreateQuickChatResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
