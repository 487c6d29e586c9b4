/*
 * Carries a list of contacts through an Android Parcel. writeToParcel writes the element count and
 * then each contact's own parcel form. The parcel constructor reads the count and rebuilds that
 * many contacts in order through Contact.CREATOR. Both sides must stay mirrored, since the parcel
 * holds no field names.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable
import com.teldalio.teldalio.models.Contact

data class UploadContactsRequest(
    var contacts: List<Contact>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { count ->
            ArrayList<Contact>(count).apply {
                // A count of zero yields an empty list and reads nothing further.
                repeat(count) { add(Contact.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, then each contact written in place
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
        val CREATOR = object : Parcelable.Creator<UploadContactsRequest> {
            override fun createFromParcel(parcel: Parcel): UploadContactsRequest {
                return UploadContactsRequest(parcel)
            }

            override fun newArray(size: Int): Array<UploadContactsRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
