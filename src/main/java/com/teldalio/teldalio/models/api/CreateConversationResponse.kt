/*
 * Wraps one Conversation as a Parcelable response. Both directions hand the parcel to
 * Conversation's own parcel code, so the wrapper's layout is exactly a conversation's.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable
import com.teldalio.teldalio.models.Conversation

data class CreateConversationResponse (var conversation:Conversation) : Parcelable {
    /**
     * Reading must start where writeToParcel started writing, since nothing else comes before the
     * conversation in the parcel.
     */
    constructor(parcel: Parcel) : this(
        Conversation.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        conversation.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateConversationResponse> {
        override fun createFromParcel(parcel: Parcel): CreateConversationResponse {
            return CreateConversationResponse(parcel)
        }

        override fun newArray(size: Int): Array<CreateConversationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
