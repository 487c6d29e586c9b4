/*
 * Holds two contact lists, which Gson maps from the on_app_contacts and outside_contacts JSON
 * keys. They are flattened into a parcel as two length-prefixed runs, and the secondary
 * constructor reads them back in the same order.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable
import com.teldalio.teldalio.models.Contact
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ContactsResponse (@field:SerializedName("on_app_contacts") var onAppContacts:List<Contact>,
                             @field:SerializedName("outside_contacts") var outsideAppContacts:List<Contact>) : Parcelable {
    constructor(parcel: Parcel) : this(
        ArrayList<Contact>().apply {
            // The range 1..count runs count times, so a stored size of 2 reads two contacts and a
            // size of 0 reads none.
            for (i in 1..parcel.readInt()) {
                add(Contact.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<Contact>().apply {
            // This second count is read only after all on-app contacts are consumed, matching the
            // write order below.
            for (i in 1..parcel.readInt()) {
                add(Contact.CREATOR.createFromParcel(parcel))
            }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as its size followed by its items
        parcel.writeInt(onAppContacts.size)
        for (oac in onAppContacts) {
            oac.writeToParcel(parcel, flags)
        }
        parcel.writeInt(outsideAppContacts.size)
        for (oaoc in outsideAppContacts) {
            oaoc.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactsResponse> {
        override fun createFromParcel(parcel: Parcel): ContactsResponse {
            return ContactsResponse(parcel)
        }

        override fun newArray(size: Int): Array<ContactsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
