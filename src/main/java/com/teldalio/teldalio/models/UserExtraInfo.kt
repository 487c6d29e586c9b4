/*
 * Holds a user's profile fields as Gson maps them from JSON keys and passes them between Android
 * components as a Parcelable. Most fields are kept as raw strings, and computed properties turn
 * them into typed or display-ready values: a Date, a Gender, and localized labels. The parcel
 * format is a fixed sequence that writeToParcel and the Parcel constructor must keep in the same
 * order.
 */
package com.teldalio.teldalio.models

import android.icu.text.SimpleDateFormat
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RequiresApi
import com.teldalio.teldalio.MainApplication
import com.teldalio.teldalio.utils.displayName
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale

data class UserExtraInfo(
    var name: String? = null,
    var language: String? = null,
    @SerializedName("call_language")
    var callLanguage: String? = null,
    @SerializedName("birthdate")
    var stringBirthDate: String? = null,
    @SerializedName("gender")
    var rawGender: String? = null,
    @SerializedName("cultural_background")
    var culturalBackground: String? = null,
    @SerializedName("push_token")
    var pushToken: String? = null,
    @SerializedName("push_token_platform")
    var pushTokenPlatform: String = "android",
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("invited_by")
    var invitedBy: Int? = null,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; pushTokenPlatform is
     * non-nullable, so it is written as a non-null string and its read uses !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        // presence flag, then the value itself
        if (parcel.readInt() == 0) null else parcel.readInt(),
    ) {
    }

    /**
     * Alias for language, so reading or writing chatLanguage changes the same stored value.
     */
    var chatLanguage
        get() = language
        set(value) {
            language = value
        }

    /**
     * Yields null when there is no application instance, no dictionary, or no entry for
     * chatLanguage; for "fr" with dictionary value V it yields "fr (V)".
     */
    val displayedChatLanguage get() = MainApplication.instance?.let {
        val dicoLanguage = it.localStorage.translationLanguages.getDictionary()
        dicoLanguage?.get(chatLanguage)?.let {
            "$chatLanguage ($it)"
        }
    }

    val displayedCallLanguage get() = callLanguage?.let {
        Locale.forLanguageTag(it).displayName()
    }

    /**
     * Uses the app's chosen language for the locale, or the device default when none is set, and
     * prints as day/month/year.
     */
    val displayedBirthDate get() = birthDate?.let {
        val locale = MainApplication.instance?.localStorage?.appLanguage?.let { tag ->
            Locale.forLanguageTag(tag)
        } ?: Locale.getDefault()
        SimpleDateFormat( "dd/MM/yyyy", locale).format(birthDate)
    }

    /**
     * Converts to and from stringBirthDate using one pattern with milliseconds and a numeric zone
     * offset, so a value set here parses back; setting null clears the string.
     */
    var birthDate: Date?
        @RequiresApi(Build.VERSION_CODES.N)
        get() = stringBirthDate?.let {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
            format.parse(it)
        }
        @RequiresApi(Build.VERSION_CODES.N)
        set(value) {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
            stringBirthDate = value?.let { format.format(it) }
        }

    /**
     * Stores only the raw string, so reading goes through Gender.fromRaw each time.
     */
    var gender
        get() = rawGender?.let { Gender.fromRaw(it) }
        set(value) {
            rawGender = value?.raw
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the parcel format; changing it requires the same change in the
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(language)
        parcel.writeString(callLanguage)
        parcel.writeString(stringBirthDate)
        parcel.writeString(rawGender)
        parcel.writeString(culturalBackground)
        parcel.writeString(pushToken)
        parcel.writeString(pushTokenPlatform)
        parcel.writeString(countryCode)
        // presence flag, then the value itself
        invitedBy?.let {
            // A 1 marks that an Int follows, and a lone 0 means invitedBy is null.
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<UserExtraInfo> {
        override fun createFromParcel(parcel: Parcel): UserExtraInfo {
            return UserExtraInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
