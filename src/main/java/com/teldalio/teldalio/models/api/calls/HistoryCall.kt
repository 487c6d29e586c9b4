/*
 * Describes one past call as Gson decodes it from snake_case JSON, and flattens it to and from an
 * Android Parcel field by field, nesting each User through the User's own parcel methods. The
 * private constructor reads values in exactly the order writeToParcel writes them, so a new field
 * must go in at the same place in both. The derived type compares the creator with the user in
 * MainApplication's session storage.
 */
package com.teldalio.teldalio.models.api.calls

import android.os.Parcel
import android.os.Parcelable

import com.teldalio.teldalio.MainApplication
import com.teldalio.teldalio.models.User

import com.google.gson.annotations.SerializedName

import java.time.Instant

data class HistoryCall(
    var id: Int,
    @SerializedName("created_at")
    var createdAt : Instant? = null,
    @SerializedName("other_participants")
    var otherParticipants : List<User>,
    @SerializedName("answer_date")
    var answerDate : Instant? = null,
    @SerializedName("close_date")
    var closeDate : Instant? = null,
    @SerializedName("created_by")
    var createdBy : User? = null,
    var archived : Boolean = false

) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: id, createdAt, participant count then each
     * user, answerDate, closeDate, then the createdBy flag and user, then archived.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readSerializable() as Instant?,
        // participants are written as a count followed by each user
        kotlin.run {
            val size = parcel.readInt()
            val list = ArrayList<User>(size)
            var i = 0
            // The loop stops when i equals size, so a count of 0 gives an empty list and reads no
            // user.
            while (i != size) {
                list.add(User.CREATOR.createFromParcel(parcel))
                i++
            }
            list
        },
        parcel.readSerializable() as Instant?,
        parcel.readSerializable() as Instant?,
        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel)!!,
        parcel.readInt() != 0
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeSerializable(createdAt)
        parcel.writeInt(otherParticipants.size)
        for (user in otherParticipants) {
            user.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(answerDate)
        parcel.writeSerializable(closeDate)
        // A 0 or 1 flag goes before createdBy so the reader knows whether a User follows; without
        // it a null creator could not be told apart from the next field.
        if (createdBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            createdBy?.writeToParcel(parcel, flags)
        }
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (archived) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Yields the single participant only when there is exactly one; zero or several participants
     * give null.
     */
    val otherParticipant: User?
        get() = if (otherParticipants.size == 1) otherParticipants.first() else null

    val type: HistoryCallType
        get() {
            val createdById = createdBy?.id;
            val application = MainApplication.instance
            val currentUser = application?.sessionStorage?.lifecycleStore?.value
            val currentUserId : Int? = currentUser?.id

            // Example: creator id 5, current user 7 and no answerDate gives MISSED, and with an
            // answerDate it gives INCOMING. When both ids are null, as with no creator and no
            // session, the call counts as OUTGOING.
            return if (createdById == currentUserId) {
                HistoryCallType.OUTGOING
            } else if (answerDate == null) {
                HistoryCallType.MISSED
            } else {
                HistoryCallType.INCOMING
            }
        }

    companion object CREATOR : Parcelable.Creator<HistoryCall> {
        override fun createFromParcel(parcel: Parcel): HistoryCall {
            return HistoryCall(parcel)
        }

        override fun newArray(size: Int): Array<HistoryCall?> {
            return arrayOfNulls(size)
        }
    }

}
