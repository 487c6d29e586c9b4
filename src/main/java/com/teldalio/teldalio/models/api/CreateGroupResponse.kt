/*
 * Wraps one Conversation as a Parcelable response, flattened purely through Conversation's own
 * creator and writeToParcel, with no extra fields.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable
import com.teldalio.teldalio.models.Conversation

data class CreateGroupResponse (var conversation:Conversation) : Parcelable {
    constructor(parcel: Parcel) : this(
        Conversation.CREATOR.createFromParcel(parcel)) {
    }

    /**
     * Writes no header, so the bytes match a bare Conversation and the constructor above can read
     * it back directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        conversation.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateGroupResponse> {
        override fun createFromParcel(parcel: Parcel): CreateGroupResponse {
            return CreateGroupResponse(parcel)
        }

        override fun newArray(size: Int): Array<CreateGroupResponse?> {
            return arrayOfNulls(size)
        }
    }
}
