/*
 * Wraps the list of history calls and parcels it as a count followed by each call in turn, each
 * written by its own writeToParcel.
 */
package com.teldalio.teldalio.models.api.calls

import android.os.Parcel
import android.os.Parcelable

data class CallsHistoryResponse(
    val calls: List<HistoryCall>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        ArrayList<HistoryCall>().apply {
            // Reads the count once, then one HistoryCall per step, so a count of 0 gives an empty
            // list.
            for (i in 0 until parcel.readInt()) add(
                HistoryCall.CREATOR.createFromParcel(parcel)
            )
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(calls.size)
        calls.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CallsHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): CallsHistoryResponse {
            return CallsHistoryResponse(parcel)
        }

        override fun newArray(size: Int): Array<CallsHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
