/*
 * Carries a reaction's id and text between Android components as a Parcelable. CREATOR rebuilds it
 * by reading the int and then the string, mirroring the order in writeToParcel.
 */
package com.teldalio.teldalio.models

import android.os.Parcel
import android.os.Parcelable

data class Reaction(
    val id: Int,
    val reaction: String
) :Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Reaction> = object : Parcelable.Creator<Reaction> {

            override fun createFromParcel(parcel: Parcel): Reaction {

                // A null string in the parcel fails the cast, because reaction is non-null.
                return Reaction(

                    parcel.readInt(),
                    parcel.readString() as String

                )

            }

            override fun newArray(size: Int): Array<Reaction?> {

                return arrayOfNulls(size)

            }

        }

    }

    override fun describeContents(): Int {

        return 0

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(id)
        parcel.writeString(reaction)

    }

}
