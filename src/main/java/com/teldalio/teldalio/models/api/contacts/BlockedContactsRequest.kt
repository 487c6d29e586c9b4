/*
 * Wraps a list of Contact objects and parcels them by passing each element to Contact's own writer
 * and CREATOR, so this format depends on Contact's format staying in step.
 */
package com.teldalio.teldalio.models.api.contacts

import android.os.Parcel
import android.os.Parcelable

import com.teldalio.teldalio.models.Contact

data class BlockedContactsRequest(
    var contacts: List<Contact>
) : Parcelable {

    // Count first, then each contact written directly without a null marker
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { Contact.CREATOR.createFromParcel(parcel) }
    )

    /**
     * An empty list writes just 0, and the constructor's List(0) then rebuilds an empty list
     * without reading any contact; a list of 3 writes 3 followed by three contacts back to back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contacts.size)
        for (contact in contacts) {
            contact.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BlockedContactsRequest> {
            override fun createFromParcel(parcel: Parcel): BlockedContactsRequest {
                return BlockedContactsRequest(parcel)
            }

            override fun newArray(size: Int): Array<BlockedContactsRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
