/*
 * Holds a group id and a list of member strings as a Parcelable request, flattened as the id
 * followed by the string list.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable

data class ChangeGroupMembersRequest (var id:String,
                                 var members:List<String>) : Parcelable {
    /**
     * Reads in the same order that writeToParcel writes, id then members; swapping the order on
     * either side would misread the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeStringList(members)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChangeGroupMembersRequest> {
        override fun createFromParcel(parcel: Parcel): ChangeGroupMembersRequest {
            return ChangeGroupMembersRequest(parcel)
        }

        override fun newArray(size: Int): Array<ChangeGroupMembersRequest?> {
            return arrayOfNulls(size)
        }
    }
}
