/*
 * Holds the conversations and contacts a message can be forwarded to, so that this choice can
 * travel between Android components as a Parcelable.
 */
package com.teldalio.teldalio.models

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageForwardDestinations(
    var conversations: MutableList<Conversation>,
    var contacts: MutableList<Contact>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Written by hand: the build applies no Parcelize compiler plugin.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads conversations first and then contacts, so both methods must keep
        // this order.
        parcel.writeTypedList(conversations)
        parcel.writeTypedList(contacts)
    }

    companion object CREATOR : Parcelable.Creator<MessageForwardDestinations> {
        override fun createFromParcel(parcel: Parcel) = MessageForwardDestinations(
            parcel.createTypedArrayList(Conversation.CREATOR)!!,
            parcel.createTypedArrayList(Contact.CREATOR)!!
        )

        override fun newArray(size: Int): Array<MessageForwardDestinations?> = arrayOfNulls(size)
    }

    /**
     * The lists are compared element by element and in order, so the same destinations in a
     * different order are not equal. hashCode combines the same two lists.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageForwardDestinations) return false

        if (conversations != other.conversations) return false
        if (contacts != other.contacts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = conversations.hashCode()
        result = 31 * result + contacts.hashCode()
        return result
    }
}
