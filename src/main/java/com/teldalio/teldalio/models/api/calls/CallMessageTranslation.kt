/*
 * A per-user translation of a call message, filled by Gson and made Parcelable by writing its five
 * fields in a fixed order that the nested Creator reads back in that same order.
 */
package com.teldalio.teldalio.models.api.calls

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.time.Instant

data class CallMessageTranslation(
    val id: Int,
    val translation: String,
    @SerializedName("call_message_id")
    val messageId: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("updated_at")
    val updatedAt: Instant,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(translation)
        parcel.writeInt(messageId)
        parcel.writeInt(userId)
        // The Instant goes through Java serialization, and createFromParcel casts it back with as
        // Instant.
        parcel.writeSerializable(updatedAt)
    }

    class Creator : Parcelable.Creator<CallMessageTranslation> {
        override fun createFromParcel(parcel: Parcel): CallMessageTranslation {
            return CallMessageTranslation(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as Instant,
            )
        }

        override fun newArray(size: Int): Array<CallMessageTranslation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallMessageTranslation> = Creator()
    }
}
