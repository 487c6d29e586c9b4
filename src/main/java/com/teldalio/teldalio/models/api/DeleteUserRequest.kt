/*
 * Carries a list of reason strings as a Parcelable request, flattened as one string list.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable

data class DeleteUserRequest (var reasons:List<String>) : Parcelable {
    /**
     * createStringArrayList returns a nullable list. The !! throws if the parcel held a null list,
     * while an empty list comes back empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(reasons)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeleteUserRequest> {
        override fun createFromParcel(parcel: Parcel): DeleteUserRequest {
            return DeleteUserRequest(parcel)
        }

        override fun newArray(size: Int): Array<DeleteUserRequest?> {
            return arrayOfNulls(size)
        }
    }
}
