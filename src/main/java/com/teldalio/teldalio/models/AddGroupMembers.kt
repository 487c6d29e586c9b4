/*
 * Wraps a list of contacts so it can travel through a Parcel. It writes a count followed by each
 * contact's own parcel form, and reads them back in the same order.
 */
package com.teldalio.teldalio.models

import android.os.Parcel
import android.os.Parcelable

data class AddGroupMembers(var members: List<Contact>) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AddGroupMembers> {
        override fun createFromParcel(parcel: Parcel): AddGroupMembers {
            val members = mutableListOf<Contact>()
            val size = parcel.readInt()
            // Reads exactly as many contacts as the count written first; a count of 0 yields an
            // empty list.
            repeat(size) {
                members.add(Contact.createFromParcel(parcel))
            }
            return AddGroupMembers(members)
        }

        override fun newArray(size: Int): Array<AddGroupMembers?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(members.size)
        members.forEach { member ->
            member.writeToParcel(parcel, flags)
        }
    }
}
