/*
 * Request body holding phone numbers, which Gson serialises under the JSON key "phone_numbers" and
 * which is parcelled as a single string list.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnPlatformContactsRequest(@SerializedName("phone_numbers") var numbers: List<String>) : Parcelable {
    companion object {

        @JvmField val CREATOR: Parcelable.Creator<OnPlatformContactsRequest> = Creator()
    }

    class Creator : Parcelable.Creator<OnPlatformContactsRequest> {

        /**
         * Reads back the list written by writeStringList; the !! throws if a null list was
         * written, which the non-null numbers type rules out on the writing side.
         */
        override fun createFromParcel(parcel: Parcel): OnPlatformContactsRequest =
            OnPlatformContactsRequest(parcel.createStringArrayList()!!)
        override fun newArray(size: Int): Array<OnPlatformContactsRequest?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(numbers)
    }
}
