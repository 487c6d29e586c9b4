/*
 * Holds a phone contact with Gson field names for JSON and a Parcel form that round-trips the id,
 * number, name, picture and blocked flag. Equality and hashing use only the phone number, so sets
 * treat entries with the same number as one contact.
 */
package com.teldalio.teldalio.models

import android.os.Parcel
import android.os.Parcelable

import com.teldalio.teldalio.MainApplication

import com.google.gson.annotations.SerializedName

data class Contact(
    var id: String? = null,
    @SerializedName("phone_number") var phoneNumber: String,
    var name: String? = null,
    @SerializedName("profile_picture") var profilePicture: String? = null,
    var blocked: Boolean = false,
    var new: Boolean = true,
    var selected: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            // Reads fields in the exact order writeToParcel writes them; new and selected fall
            // back to their defaults of true and false.
            return Contact(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Contacts are considered the same when their phone numbers match
    override fun equals(other: Any?): Boolean {
       return other is Contact && this.phoneNumber == other.phoneNumber
    }

    override fun hashCode(): Int {
        return phoneNumber.hashCode()
    }

    fun isMyself(): Boolean {
        // If any link in the session chain is null, the right side is null and the result is
        // false, since phoneNumber is never null.
        return this.phoneNumber == MainApplication.instance?.sessionStorage?.lifecycleStore?.value?.phoneNumber
    }

    fun toUser(): User? {
        // Needs a numeric id and a name; a non-numeric id makes toInt throw instead of returning
        // null.
        return if (id?.toInt() != null && name != null) {
            User(
                id?.toInt()!!,
                phoneNumber,
                name!!,
                null,
                null,
                null,
                profilePicture,
                culturalBackground = null, blocked = blocked, blockUnknownUsers = false
            )
        } else {
            null
        }
    }

    // new and selected are not written to the parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(phoneNumber)
        parcel.writeString(name)
        parcel.writeString(profilePicture)
        parcel.writeInt(if(blocked) 1 else 0)
    }

}
