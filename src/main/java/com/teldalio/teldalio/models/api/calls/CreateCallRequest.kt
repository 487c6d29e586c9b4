/*
 * Request body for creating a call, sending the other user's id under the JSON key other_user_id;
 * its parcel form is that single int.
 */
package com.teldalio.teldalio.models.api.calls

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonName

// Create Call Request
data class CreateCallRequest(
    @JsonName("other_user_id") var otherUserId: Int,
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(otherUserId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR makes the companion appear as the class's static CREATOR field, which
     * Android looks up when rebuilding parcels.
     */
    companion object CREATOR : Parcelable.Creator<CreateCallRequest> {
        override fun createFromParcel(parcel: Parcel): CreateCallRequest {
            return CreateCallRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreateCallRequest?> {
            return arrayOfNulls(size)
        }
    }
}
