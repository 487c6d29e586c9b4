/*
 * Holds the server's had_free_trial flag, which Gson maps from JSON, and passes it between Android
 * components as a Parcelable that stores the Boolean as one int.
 */
package com.teldalio.teldalio.models.api.subscription

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FreeTrialEligibleResponse (
    @SerializedName("had_free_trial")
    var hadFreeTrial: Boolean
) : Parcelable {
    // Written by hand: the build applies no Parcelize compiler plugin.
    override fun describeContents(): Int = 0

    /**
     * True is written as 1 and false as 0, so createFromParcel must read exactly one int back in
     * the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(if (hadFreeTrial) 1 else 0)

    companion object CREATOR : Parcelable.Creator<FreeTrialEligibleResponse> {
        // Any nonzero int counts as true, so a parcel holding 1 gives hadFreeTrial = true.
        override fun createFromParcel(parcel: Parcel) = FreeTrialEligibleResponse(parcel.readInt() != 0)

        override fun newArray(size: Int): Array<FreeTrialEligibleResponse?> = arrayOfNulls(size)
    }
}
