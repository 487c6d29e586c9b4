/*
 * A call chat message as Gson fills it from the SerializedName keys, with derived views that
 * compare user ids against the id held in the application's session lifecycleStore to choose which
 * text and translation the current user sees. It is Parcelable through a hand-written
 * writeToParcel and a nested Creator that must read fields in exactly the order they are written,
 * including the nested CallMessageTranslation and User records.
 */
package com.teldalio.teldalio.models.api.calls

import android.os.Parcel
import android.os.Parcelable
import com.teldalio.teldalio.MainApplication
import com.teldalio.teldalio.models.User
import com.google.gson.annotations.SerializedName
import java.time.Instant

data class CallMessage(
    val id: Int,
    @SerializedName("original_message")
    val originalMessage: String,
    @SerializedName("device_sent_date")
    val deviceSentDate: Instant,
    val language: String,
    @SerializedName("call_id")
    val callId: Int,
    @SerializedName("call_uuid")
    val callUuid: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("call_message_translations")
    val translations: List<CallMessageTranslation>,
    @SerializedName("updated_at")
    val updatedAt: Instant,
    val user: User?,
) : Parcelable {
    /**
     * True only when a session user is present and its id equals userId; with no application
     * instance, session or stored value it is false.
     */
    val myMessage: Boolean get() {
        return MainApplication.instance?.sessionStorage?.lifecycleStore?.value?.let {
            userId == it.id
        } ?: false
    }

    /**
     * The sender sees their own originalMessage; anyone else sees the translation addressed to
     * them, or originalMessage when no translation matches.
     */
    val myOrTranslationText: String get() {
        return if (myMessage) originalMessage
        else myTranslation?.translation ?: originalMessage
    }

    /**
     * Returns the first translation whose userId matches the session user, and null when there is
     * no session user because the lambda then yields false for every entry.
     */
    val myTranslation: CallMessageTranslation? get() {
        return translations.firstOrNull { t ->
            MainApplication.instance?.sessionStorage?.lifecycleStore?.value?.let {
                t.userId == it.id
            } ?: false
        }
    }

    /**
     * Returns the first translation not addressed to the session user; with no session user the
     * true fallback makes this just the first entry, or null for an empty list.
     */
    val participantTranslation: CallMessageTranslation? get() {
        return translations.firstOrNull { t ->
            MainApplication.instance?.sessionStorage?.lifecycleStore?.value?.let {
                t.userId != it.id
            } ?: true
        }
    }

    val isTranslating: Boolean get() = translations.isEmpty()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the contract with Creator.createFromParcel, so reordering either side
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(originalMessage)
        parcel.writeSerializable(deviceSentDate)
        parcel.writeString(language)
        parcel.writeInt(callId)
        parcel.writeString(callUuid)
        parcel.writeInt(userId)
        // The size prefix tells the reader how many translations to rebuild; for example, 2 is
        // followed by two translation records.
        parcel.writeInt(translations.size)
        translations.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(updatedAt)
        // The 0/1 flag marks whether a User record follows, so a null user survives the round
        // trip.
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<CallMessage> {
        override fun createFromParcel(parcel: Parcel): CallMessage {
            return CallMessage(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as Instant,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                (0 until parcel.readInt()).map { CallMessageTranslation.CREATOR.createFromParcel(parcel) },
                parcel.readSerializable() as Instant,
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<CallMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallMessage> = Creator()
    }
}
