/*
 * Request body for user profile fields, with Gson mapping the camel-case properties to snake-case
 * JSON keys through SerializedName. It is also parcelled as ten strings. The Creator reads them
 * back in exactly the order writeToParcel writes them.
 */
package com.teldalio.teldalio.models.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateUserRequest(
        var name: String,
        var language: String,
        @SerializedName("call_language")
        var callLanguage: String?,
        var about: String?,
        var gender: String?,
        @SerializedName("cultural_background")
        var culturalBackground: String?,
        var birthdate: String?,
        @SerializedName("push_token")
        var pushToken: String?,
        @SerializedName("push_token_platform")
        var pushTokenPlatform: String = "android",
        @SerializedName("country_code")
        var countryCode: String? = null
) : Parcelable {

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<UpdateUserRequest> = Creator()
    }

    class Creator : Parcelable.Creator<UpdateUserRequest> {
        /**
         * The arguments are passed by position, so this order must match writeToParcel field by
         * field. The first, second and ninth reads are forced non-null with !! because name,
         * language and pushTokenPlatform are non-null types, and each throws if a null string is
         * read there. The two defaults in the constructor are bypassed because all ten values are
         * passed.
         */
        override fun createFromParcel(parcel: Parcel): UpdateUserRequest = UpdateUserRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
        )
        override fun newArray(size: Int): Array<UpdateUserRequest?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(language)
        out.writeString(callLanguage)
        out.writeString(about)
        out.writeString(gender)
        out.writeString(culturalBackground)
        out.writeString(birthdate)
        out.writeString(pushToken)
        // This is the ninth string, read back with !!, and holds "android" unless the caller set
        // something else.
        out.writeString(pushTokenPlatform)
        out.writeString(countryCode)
    }

}
