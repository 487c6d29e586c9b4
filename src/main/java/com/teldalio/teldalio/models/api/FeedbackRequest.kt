/*
 * Pairs a conversation id with a rating for sending as a Gson body, and parcels the two ints in
 * field order.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeedbackRequest(
    @SerializedName("conversation_id")
    var conversationId: Int,
    var rating: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedbackRequest> {
            override fun createFromParcel(parcel: Parcel): FeedbackRequest = FeedbackRequest(parcel)
            override fun newArray(size: Int): Array<FeedbackRequest?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads conversationId and then rating, matching writeToParcel; because both are plain ints,
     * swapping either order would silently exchange the two values.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(conversationId)
        parcel.writeInt(rating)
    }

    override fun describeContents(): Int = 0
}
