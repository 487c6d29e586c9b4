/*
 * Describes one call, with its ids, optional timestamps, participants and optional creator. The
 * SerializedName annotations map snake_case JSON keys onto the camelCase fields for Gson.
 * Parcelling writes the fields in declaration order: Instants as Serializable objects, the
 * participant list as a count followed by each user, and the creator behind an int presence flag.
 * The parcel constructor reads back in exactly that order, so any change to one side must be made
 * to the other.
 */
package com.teldalio.teldalio.models.api.calls

import android.os.Parcel
import android.os.Parcelable
import com.teldalio.teldalio.models.User
import com.google.gson.annotations.SerializedName
import java.time.Instant

data class CallDetails(
    var id: Int,
    var uuid: String,
    @field:SerializedName("created_at") var createdAt: Instant? = null,
    @field:SerializedName("other_participants") var otherParticipants: List<User>,
    @field:SerializedName("answer_date") var answerDate: Instant? = null,
    @field:SerializedName("close_date") var closeDate: Instant? = null,
    @field:SerializedName("created_by") var createdBy: User? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readSerializable() as Instant?,
        parcel.readInt().let { count ->
            ArrayList<User>(count).apply {
                repeat(count) { add(User.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readSerializable() as Instant?,
        parcel.readSerializable() as Instant?,
        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(uuid)
        parcel.writeSerializable(createdAt)
        parcel.writeInt(otherParticipants.size)
        for (user in otherParticipants) {
            user.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(answerDate)
        parcel.writeSerializable(closeDate)
        // Presence flag precedes the optional creator
        val createdBy = createdBy
        if (createdBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            createdBy.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallDetails> {
            override fun createFromParcel(parcel: Parcel): CallDetails {
                return CallDetails(parcel)
            }

            override fun newArray(size: Int): Array<CallDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
