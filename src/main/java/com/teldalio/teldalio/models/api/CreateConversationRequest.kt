/*
 * Carries a phone number as a Parcelable request. Gson maps the field to the phone_number JSON
 * key, and the parcel holds only that one string.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateConversationRequest (@field:SerializedName("phone_number") var phoneNumber:String) : Parcelable {
    /**
     * The !! throws a NullPointerException when the parcel yields null in place of the phone
     * number.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateConversationRequest> {
        override fun createFromParcel(parcel: Parcel): CreateConversationRequest {
            return CreateConversationRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreateConversationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
