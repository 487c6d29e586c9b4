/*
 * Describes one translation of a call message, which refers back to its message and user by id and
 * records when it was updated. It is parceled as id, text, message id, user id and then the
 * timestamp. CallTranscriptMessage reads these records back to back inside its own parcel, so a
 * change here shifts that layout too.
 */
package com.teldalio.teldalio.models.api.calls

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonName

import java.time.Instant

data class TeldalioCallMessageTranslation(
    var id: Int,
    var translation: String,
    @JsonName("call_message_id") var callMessageID: Int,
    @JsonName("user_id") var userID: Int,
    @JsonName("updated_at") var updatedAt: Instant,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() as String,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readSerializable() as Instant,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(translation)
        parcel.writeInt(callMessageID)
        parcel.writeInt(userID)
        // Instant is written with Java serialization, which it supports, and is read back with
        // readSerializable.
        parcel.writeSerializable(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeldalioCallMessageTranslation> {
        override fun createFromParcel(parcel: Parcel): TeldalioCallMessageTranslation {
            return TeldalioCallMessageTranslation(parcel)
        }

        override fun newArray(size: Int): Array<TeldalioCallMessageTranslation?> {
            return arrayOfNulls(size)
        }
    }
}
