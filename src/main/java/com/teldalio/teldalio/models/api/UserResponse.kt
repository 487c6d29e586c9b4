/*
 * Wraps one User for Parcel transport without adding any bytes of its own. writeToParcel delegates
 * entirely to the user, and the parcel constructor hands the same parcel to User.CREATOR.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable
import com.teldalio.teldalio.models.User

class UserResponse(
    val user: User
) : Parcelable {
    /**
     * The parcel must be positioned at a user written by User's writeToParcel, because no count or
     * flag precedes it.
     */
    constructor(parcel: Parcel) : this(
        User.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        user.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserResponse> {
            override fun createFromParcel(parcel: Parcel): UserResponse {
                return UserResponse(parcel)
            }

            override fun newArray(size: Int): Array<UserResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
