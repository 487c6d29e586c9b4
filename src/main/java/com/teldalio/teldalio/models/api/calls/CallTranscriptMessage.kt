/*
 * Holds one message of a call transcript, with its translations, author and update time, read from
 * JSON through Gson keys and moved between components as a Parcel. Parceling is nested: each
 * translation and the user write and read themselves in place, so this class's layout depends on
 * theirs staying in step.
 */
package com.teldalio.teldalio.models.api.calls

import android.os.Parcel
import android.os.Parcelable

import com.teldalio.teldalio.models.User

import com.google.gson.annotations.SerializedName as JsonName

import java.time.Instant

/* <p>
    A single call message
*/
data class CallTranscriptMessage(
    var id: Int,
    @JsonName("original_message") var originalMessage: String,
    @JsonName("device_sent_date") var deviceSentDate: Instant,
    var language: String,
    @JsonName("call_uuid") var callUuid: String,
    @JsonName("user_id") var userId: Int,
    var translations: List<TeldalioCallMessageTranslation>,
    @JsonName("updated_at") var updatedAt: Instant,
    var user: User,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() as String,
        parcel.readSerializable() as Instant,
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readInt(),
        ArrayList<TeldalioCallMessageTranslation>().apply {
            // The count is read once to bound the loop, and each step consumes one translation
            // record: 3 reads three records, and 0 reads none.
            for (i in 0 until parcel.readInt()) add(
                TeldalioCallMessageTranslation.CREATOR.createFromParcel(parcel)
            )
        },
        parcel.readSerializable() as Instant,
        User.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(originalMessage)
        parcel.writeSerializable(deviceSentDate)
        parcel.writeString(language)
        parcel.writeString(callUuid)
        parcel.writeInt(userId)
        // The size goes before the elements so the reading constructor knows how many records to
        // take.
        parcel.writeInt(translations.size)
        translations.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeSerializable(updatedAt)
        user.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CallTranscriptMessage> {
        override fun createFromParcel(parcel: Parcel): CallTranscriptMessage {
            return CallTranscriptMessage(parcel)
        }

        override fun newArray(size: Int): Array<CallTranscriptMessage?> {
            return arrayOfNulls(size)
        }
    }
}
