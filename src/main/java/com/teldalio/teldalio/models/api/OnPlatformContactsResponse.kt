/*
 * Carries a list of Contact objects across an Android Parcel. The writer puts the contact count
 * first and then each contact's own parcel data. Creator uses that count to call Contact.CREATOR
 * once per element, so read and write order must stay aligned.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable
import com.teldalio.teldalio.models.Contact

data class OnPlatformContactsResponse(var contacts: List<Contact>) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OnPlatformContactsResponse> = Creator()
    }

    class Creator : Parcelable.Creator<OnPlatformContactsResponse> {
        override fun createFromParcel(parcel: Parcel): OnPlatformContactsResponse {
            val size = parcel.readInt()
            // With a count of 0 the loop below never runs and an empty list is returned.
            val list = ArrayList<Contact>(size)
            for (i in 0 until size) {
                list.add(Contact.CREATOR.createFromParcel(parcel))
            }
            return OnPlatformContactsResponse(list)
        }

        override fun newArray(size: Int): Array<OnPlatformContactsResponse?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Element count first, read back by Creator before the elements
        out.writeInt(contacts.size)
        contacts.forEach {
            // Each contact appends its fields straight after the previous one, so Contact's reader
            // must consume exactly its own fields.
            it.writeToParcel(out, flags)
        }
    }
}
