/*
 * Bundles target conversation ids and phone numbers with a deleted flag and a device send Instant
 * for Gson, and parcels each field in declaration order for the private constructor to read back.
 */
package com.teldalio.teldalio.models.api

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.time.Instant

/**
 * Suppresses the lint NewApi check raised by the java.time Instant field.
 */
@SuppressLint("NewApi")
data class ForwardMessageRequest(
    @SerializedName("conversation_ids")
    var conversations: MutableList<Int>,
    @SerializedName("phone_numbers")
    var contacts: MutableList<String>,
    var deleted: Boolean,
    @SerializedName("device_sent_date")
    val deviceSentDate: Instant
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ForwardMessageRequest> {
            override fun createFromParcel(parcel: Parcel): ForwardMessageRequest = ForwardMessageRequest(parcel)
            override fun newArray(size: Int): Array<ForwardMessageRequest?> = arrayOfNulls(size)
        }
    }

    // Conversation ids are stored as a count followed by that many ints
    private constructor(parcel: Parcel) : this(MutableList(parcel.readInt()) { parcel.readInt() },
        parcel.createStringArrayList()!!, parcel.readInt() != 0, parcel.readSerializable() as Instant)


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(conversations.size)
        conversations.forEach { parcel.writeInt(it) }
        parcel.writeStringList(contacts)
        // The flag is stored as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (deleted) 1 else 0)
        // Instant is Serializable, so it is written with writeSerializable and cast back to
        // Instant on read.
        parcel.writeSerializable(deviceSentDate)
    }

    override fun describeContents(): Int = 0
}
