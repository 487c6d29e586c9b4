/*
 * Holds one translated text for a message, tied to a user and an update time. Gson fills it
 * through the serialized names, and it can be passed between Android components as a Parcelable.
 * The writer and CREATOR must keep the same field order: id, translation, message id, user id, and
 * then the Instant as a Serializable.
 */
package com.teldalio.teldalio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.Instant

data class MessageTranslation (
    val id: Int,
    val translation: String,
    @SerializedName("message_at")
    val messageId: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("updated_at")
    val updatedAt: Instant
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MessageTranslation> = object : Parcelable.Creator<MessageTranslation> {

            override fun createFromParcel(parcel: Parcel): MessageTranslation {

                // Reads the values in exactly the order writeToParcel wrote them. A null
                // translation in the parcel fails at the cast, since the field is non-null.
                return MessageTranslation(parcel.readInt(), parcel.readString() as String, parcel.readInt(), parcel.readInt(), parcel.readSerializable() as Instant)

            }

            override fun newArray(size: Int): Array<MessageTranslation?> {

                return arrayOfNulls(size)

            }

        }

    }

    override fun describeContents(): Int {

        return 0

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(id)
        parcel.writeString(translation)
        parcel.writeInt(messageId)
        parcel.writeInt(userId)
        // Instant goes through Java serialization, so CREATOR must read it with readSerializable
        // and cast it back.
        parcel.writeSerializable(updatedAt)

    }

}
