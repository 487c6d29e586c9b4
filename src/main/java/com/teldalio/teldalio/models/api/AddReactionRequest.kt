/*
 * Carries one reaction string as a Parcelable request. The parcel holds just that string, written
 * and read in a single matching step.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable

data class AddReactionRequest (var reaction:String) : Parcelable {
    /**
     * readString returns a nullable value, and the !! throws a NullPointerException if the parcel
     * holds null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reaction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddReactionRequest> {
        override fun createFromParcel(parcel: Parcel): AddReactionRequest {
            return AddReactionRequest(parcel)
        }

        override fun newArray(size: Int): Array<AddReactionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
