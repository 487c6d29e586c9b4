/*
 * Models a chat conversation received as JSON via Gson and passed between components as a Parcel.
 * writeToParcel and createFromParcel must keep the same field order. Participants are written as a
 * count plus entries, and the optional last message and group are each preceded by a 0/1 presence
 * flag. Identity is the id alone, and helper methods derive display text, contacts and blocked
 * state from the group, quick-chat fields and participant list.
 */
package com.teldalio.teldalio.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.time.Instant

data class Conversation(
    var id: String? = null,
    @SerializedName("other_participants") var otherParticipants: List<User>,
    @SerializedName("last_message") var lastMessage: Message? = null,
    var group: ConversationGroup? = null,
    @SerializedName("created_at") var createdAt: Instant? = null,
    @SerializedName("with_teldalio") var withTeldalio: Boolean = false,
    @SerializedName("quick_chat") var isQuickChat: Boolean = false,
    @SerializedName("open") var isQuickChatOpen: Boolean = false,
    @SerializedName("url") var quickChatUrl: String?,
    @SerializedName("quick_chat_name") var quickChatName: String?,
    var selected: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Conversation> {
        override fun createFromParcel(parcel: Parcel): Conversation {
            val id: String? = parcel.readString()
            val otherParticipants = mutableListOf<User>()
            val participantsCount = parcel.readInt()
            repeat(participantsCount) {
                // Each participant consumes its own fields from the parcel, so the count read
                // above must match what was written.
                otherParticipants.add(User.CREATOR.createFromParcel(parcel))
            }
            // A 0 flag means nothing follows for this field; any other value means a nested object
            // was written next.
            val lastMessage: Message? = if(parcel.readInt() == 0) null else Message.createFromParcel(parcel)
            val group: ConversationGroup? = if(parcel.readInt() == 0) null else ConversationGroup.createFromParcel(parcel)
            val createdAt: Instant? = parcel.readSerializable() as Instant?
            val withTeldalio = parcel.readInt() != 0
            val isQuickChat = parcel.readInt() != 0
            val isQuickChatOpen = parcel.readInt() != 0
            val quickChatUrl = parcel.readString()
            val quickChatName = parcel.readString()

            // selected is not passed, so a restored conversation is always unselected.
            return Conversation(
                id,
                otherParticipants,
                lastMessage,
                group,
                createdAt,
                withTeldalio,
                isQuickChat,
                isQuickChatOpen,
                quickChatUrl,
                quickChatName
            )
        }

        override fun newArray(size: Int): Array<Conversation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other is Conversation) {
            // Two conversations with null ids compare equal, which matches hashCode returning 0
            // for a null id.
            return this.id == other.id
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    fun getContacts(): List<Contact> {
        return otherParticipants.map { it.toContact() }
    }

    fun getDisplayNameString(): String? {
        // Name priority is the quick chat name, then the group name, then the first participant's
        // displayed name. For example, a group conversation that is not a quick chat returns the
        // group name even when participants exist.
        if (isQuickChat) {
            return quickChatName
        } else if(group != null) {
            return group?.name
        }
        return otherParticipants.firstOrNull()?.displayedName
    }

    fun getParticipantsDisplayString(): String {
        // Missing names become empty strings and duplicates are removed before joining, so the
        // names Ann, null, Ann, Bo give "Ann, , Bo".
        val namesArray = otherParticipants.map { it.name ?: "" }
        return namesArray.distinct().joinToString(", ")
    }

    fun isBlocked(): Boolean {
        if (group != null) {
            return false
        } else {
            // A one-to-one conversation takes the first participant's flag; an empty participant
            // list counts as not blocked.
            return otherParticipants.firstOrNull()?.blocked ?: false
        }
    }

    // selected is not written to the parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(otherParticipants.size)
        otherParticipants.forEach { participant ->
            participant.writeToParcel(parcel, flags)
        }
        // Writes the 0/1 presence flag that createFromParcel checks before reading a Message.
        if (lastMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastMessage?.writeToParcel(parcel, flags)
        }
        if (group == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            group?.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(createdAt)
        parcel.writeInt(if (withTeldalio) 1 else 0)
        parcel.writeInt(if (isQuickChat) 1 else 0)
        parcel.writeInt(if (isQuickChatOpen) 1 else 0)
        parcel.writeString(quickChatUrl)
        parcel.writeString(quickChatName)
    }
}
