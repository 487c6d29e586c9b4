/*
 * Pairs a call's details with its access data and parcels them by delegating to each part's own
 * writeToParcel, one after the other. The Creator rebuilds details first and then access, matching
 * that write order.
 */
package com.teldalio.teldalio.models.api.calls

import android.os.Parcel
import android.os.Parcelable

data class CallResponse(var details: CallDetails, var access: CallAccess): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing separates the two records, so details must be read in full before access begins.
        details.writeToParcel(parcel, flags)
        access.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<CallResponse> {
        override fun createFromParcel(parcel: Parcel): CallResponse {
            return CallResponse(
                CallDetails.CREATOR.createFromParcel(parcel),
                CallAccess.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CallResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallResponse> = Creator()
    }
}
