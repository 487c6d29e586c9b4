/*
 * Models a chat message that Gson builds from server JSON and that is passed between Android
 * components as a Parcelable. Gson fills each field from its SerializedName key. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. The computed properties
 * read the signed-in user's id from MainApplication's session storage to decide ownership, unread
 * state and which text to show.
 */
package com.teldalio.teldalio.models

import android.os.Parcel
import android.os.Parcelable

import com.teldalio.teldalio.MainApplication
import com.teldalio.teldalio.utils.toMilisecondsEquals

import com.google.gson.annotations.SerializedName

import java.time.Instant

import kotlinx.parcelize.Parcelize

/**
 * The nullable fields may be missing from the JSON, and messageParent nests another Message of the
 * same shape.
 */
@Parcelize
data class Message(
    val id: Int,
    @SerializedName("original_message") val originalMessage: String,
    @SerializedName("device_sent_date") val deviceSentDate: Instant,
    val status: MessageStatus,
    val language: String,
    @SerializedName("conversation_id") val conversationId: Int,
    @SerializedName("user_id") val userId: Int,
    val read: Boolean,
    val deleted: Boolean,
    val forwarded: Boolean,
    val edited: Boolean,
    @SerializedName("message_translations") val translations: List<MessageTranslation>,
    @SerializedName("updated_at") val updatedAt: Instant,
    val reactions: List<Reaction>,
    val image: Image?,
    val video: Video?,
    val document: Document?,
    @SerializedName("language_name") val languageName: String?,
    val user: User?,
    @SerializedName("translated_from_language") val translatedFrom: String?,
    @SerializedName("message_parent") val messageParent: Message?,
) : Parcelable {
    /**
     * raw holds the same wire string as each constant's SerializedName, so Gson and fromRaw decode
     * a status the same way.
     */
    enum class MessageStatus(val raw: String) {
        @SerializedName("sent") SENT("sent"),
        @SerializedName("processing") PROCESSING("processing"),
        @SerializedName("translated") TRANSLATED("translated"),
        @SerializedName("notDelivered") NOT_DELIVERED("notDelivered");

        companion object {
            /**
             * single() throws when no constant has that raw value: fromRaw("notDelivered") gives
             * NOT_DELIVERED, while fromRaw("delivered") fails.
             */
            inline fun fromRaw(raw: String): MessageStatus = values().filter { it.raw == raw }.toTypedArray().single()
        }
    }

    // True if other differs from this message in any of the compared fields
    fun anyUpdates(other: Message) =
        id != other.id || originalMessage != other.originalMessage || deviceSentDate != other.deviceSentDate || status != other.status
                || language != other.language || conversationId != other.conversationId || userId != other.userId
                || read != other.read || deleted != other.deleted || myOrTranslationText != other.myOrTranslationText
                || updatedAt != other.updatedAt || reactions != other.reactions
                || image != other.image || video != other.video || document != other.document

    // Messages without a server id (-1) are matched by their send time
    override fun equals(other: Any?): Boolean {
        // The id test is used only when both ids are real. If either id is -1, the send dates are
        // compared instead, so a message that has no id yet can equal a server message sent at the
        // same instant.
        return if (other is Message && id != -1 && other.id != -1) {
            id == other.id
        } else {
            other is Message && deviceSentDate.toMilisecondsEquals(other.deviceSentDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Written by hand: the build applies no Parcelize compiler plugin. Nullable objects go through
    // writeParcelable, which records their presence.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads these values back in exactly this order, so adding, removing or
        // moving a field must change both methods.
        parcel.writeInt(id)
        parcel.writeString(originalMessage)
        parcel.writeSerializable(deviceSentDate)
        // The enum name, such as NOT_DELIVERED, is written rather than raw, because the reader
        // rebuilds it with valueOf.
        parcel.writeString(status.name)
        parcel.writeString(language)
        parcel.writeInt(conversationId)
        parcel.writeInt(userId)
        // The reader allocates exactly four slots for these flags and takes them as read, deleted,
        // forwarded, edited, so the size and order must match on both sides.
        parcel.writeBooleanArray(booleanArrayOf(read, deleted, forwarded, edited))
        parcel.writeTypedList(translations)
        parcel.writeSerializable(updatedAt)
        parcel.writeTypedList(reactions)
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(video, flags)
        parcel.writeParcelable(document, flags)
        parcel.writeString(languageName)
        parcel.writeParcelable(user, flags)
        parcel.writeString(translatedFrom)
        parcel.writeParcelable(messageParent, flags)
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            val id = parcel.readInt()
            // The !! holds because these strings were written from non-null fields. Only
            // languageName and translatedFrom are read as nullable.
            val originalMessage = parcel.readString()!!
            val deviceSentDate = parcel.readSerializable() as Instant
            val status = MessageStatus.valueOf(parcel.readString()!!)
            val language = parcel.readString()!!
            val conversationId = parcel.readInt()
            val userId = parcel.readInt()
            val flags = BooleanArray(4).also { parcel.readBooleanArray(it) }
            // This loader is passed to every readParcelable call so that nested Image, Video,
            // Document, User and parent Message objects can be created.
            val loader = Message::class.java.classLoader
            return Message(
                id, originalMessage, deviceSentDate, status, language, conversationId, userId,
                flags[0], flags[1], flags[2], flags[3],
                parcel.createTypedArrayList(MessageTranslation.CREATOR)!!,
                parcel.readSerializable() as Instant,
                parcel.createTypedArrayList(Reaction.CREATOR)!!,
                parcel.readParcelable(loader), parcel.readParcelable(loader), parcel.readParcelable(loader),
                parcel.readString(), parcel.readParcelable(loader), parcel.readString(), parcel.readParcelable(loader)
            )
        }

        override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
    }

    val isNew: Boolean
        get() {
            // Own messages are never new. With no session user the id is null, the comparison
            // fails, and any unread message counts as new.
            return if (userId == MainApplication.instance?.sessionStorage?.lifecycleStore?.value?.id) {
                false
            } else {
                !read
            }
        }

    val myMessage: Boolean
        get() = userId == MainApplication.instance?.sessionStorage?.lifecycleStore?.value?.id

    val myOrTranslationText: String?
        get() {
            // For another user's message that has a translation for the current user, that
            // translation's text is shown. Without one, originalMessage is the fallback.
            return when (myMessage) {
                true -> originalMessage
                else -> myTranslation?.translation ?: originalMessage
            }
        }

    val myTranslation: MessageTranslation?
        get() {
            // Returns the first translation whose userId matches the signed-in user's id, or null
            // if none matches.
            return translations?.find { translation ->
                translation.userId == MainApplication.instance?.sessionStorage?.lifecycleStore?.value?.id
            }
        }

    override fun hashCode(): Int {
        // Mixes every field using the usual multiplier of 31, and each null field adds 0.
        var result = id.hashCode()
        result = 31 * result + originalMessage.hashCode()
        result = 31 * result + deviceSentDate.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (if (read) 1 else 0)
        result = 31 * result + (if (deleted) 1 else 0)
        result = 31 * result + (if (forwarded) 1 else 0)
        result = 31 * result + (if (edited) 1 else 0)
        result = 31 * result + translations.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + reactions.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + (document?.hashCode() ?: 0)
        result = 31 * result + (languageName?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (translatedFrom?.hashCode() ?: 0)
        result = 31 * result + (messageParent?.hashCode() ?: 0)
        return result
    }
}
