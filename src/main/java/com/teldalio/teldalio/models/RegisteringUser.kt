/*
 * Collects sign-up details in mutable, nullable fields that can be filled one at a time. Gson maps
 * the token and invite code to their snake_case names. Parcelable lets the object move between
 * Android components: all five strings are written and read in the same order. Any field still
 * null comes back null, because readString returns null for a null string that was written.
 */
package com.teldalio.teldalio.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RegisteringUser(
    var phoneNumber: String? = null,
    var email: String? = null,
    var name: String? = null,
    @SerializedName("fcm_token")
    var fmcToken: String? = null,
    @SerializedName("invite_code")
    var inviteCode: String? = null
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RegisteringUser> = object : Parcelable.Creator<RegisteringUser> {

            override fun createFromParcel(parcel: Parcel): RegisteringUser {

                return RegisteringUser(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            }

            override fun newArray(size: Int): Array<RegisteringUser?> {

                return arrayOfNulls(size)

            }

        }

    }

    override fun describeContents(): Int {

        return 0

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeString(fmcToken)
        parcel.writeString(inviteCode)

    }

}
