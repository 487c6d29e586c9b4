/*
 * Holds a list of Message objects and parcels them inline, each through Message's own
 * writeToParcel and Message.CREATOR, rather than as a Parcelable list.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable

import com.teldalio.teldalio.models.Message

data class MessagesForConversationResponse(
    var messages: List<Message>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessagesForConversationResponse> {
            override fun createFromParcel(parcel: Parcel): MessagesForConversationResponse = MessagesForConversationResponse(parcel)
            override fun newArray(size: Int): Array<MessagesForConversationResponse?> = arrayOfNulls(size)
        }
    }

    // Messages are stored as a count followed by each message written in place
    private constructor(parcel: Parcel) : this(MutableList(parcel.readInt()) { Message.CREATOR.createFromParcel(parcel) })


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(messages.size)
        // The same flags are passed down to each Message, and an empty list writes only a 0 count
        // and reads back as an empty list.
        messages.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0
}
