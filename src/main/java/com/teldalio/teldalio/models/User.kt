/*
 * Models a user profile mapped by Gson and passed as a Parcelable. Derived properties turn the raw
 * strings into dates, a gender, and display text. Several of them read the app language, audio
 * languages or translation dictionary from MainApplication's shared state, and return null when
 * that state is absent. Equality rests on id alone. A top-level String extension parses the
 * displayed date format back into a Date.
 */
package com.teldalio.teldalio.models

import android.icu.text.SimpleDateFormat
import android.os.Parcel
import android.os.Parcelable
import com.teldalio.teldalio.MainApplication
import com.teldalio.teldalio.utils.displayName
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale

data class User(

    val id: Int,
    @SerializedName("phone_number")
    val phoneNumber: String,
    val name: String?,
    var language: String?,
    @SerializedName("call_language")
    var callLanguage: String?,
    var about: String?,
    @SerializedName("profile_picture")
    val profilePicture: String?,
    @SerializedName("gender")
    var rawGender: String? = null,
    @SerializedName("cultural_background")
    var culturalBackground: String?,
    @SerializedName("birthdate")
    var stringBirthDate: String? = null,
    var blocked: Boolean?,
    @SerializedName("block_unknown_users")
    var blockUnknownUsers: Boolean

) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {

            override fun createFromParcel(parcel: Parcel): User {

                // Arguments must follow writeToParcel's order. For blocked, the first readInt is
                // the presence marker. A marker of 0 gives null and consumes no second int. A
                // marker of 1 followed by 1 gives true.
                return User(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

            }

            override fun newArray(size: Int): Array<User?> {

                return arrayOfNulls(size)

            }

        }

    }

    var birthDate: Date?
        get() {

            // A null stored string returns null through the elvis. Locale.US keeps the stored
            // yyyy-MM-dd form independent of the device locale.
            return SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(stringBirthDate ?: return null)

        }
        set(value) {

            // Stores the date as yyyy-MM-dd, so 5 March 1990 becomes 1990-03-05.
            stringBirthDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(value)

        }

    val displayedBirthDate: String?
        get() {

            val date = birthDate

            if (date != null)
                // Uses the stored app language if there is one, otherwise the device default. For
                // example, 1990-03-05 displays as 05/03/1990.
                return SimpleDateFormat("dd/MM/yyyy", MainApplication.instance?.localStorage?.appLanguage?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()).format(date)

            return null

        }

    val displayedName: String
        get() {

            // The phone number is non-null, so the result is never null.
            return name ?: phoneNumber

        }

    val displayedCallLanguage: String?
        get() {

            val language = callLanguage

            if (language != null) {

                val locale = Locale.forLanguageTag(language)

                // Shows the language only when the audio languages manager lists its locale. An
                // unlisted tag or a missing application instance yields null.
                return if (MainApplication.instance?.audioLanguagesManager?.languages?.contains(locale) == true) locale.displayName() else null

            }

            return null

        }

    val displayedChatLanguage: String?
        get() {

            // Returns the code plus its dictionary entry. For example, language fr with entry V
            // gives "fr (V)". It returns null if the storage, dictionary, language or entry is
            // missing.
            MainApplication.instance?.localStorage?.translationLanguages?.getDictionary()?.let { dictionary ->

                val chatLanguage = chatLanguage

                if (chatLanguage != null) {

                    dictionary[chatLanguage]?.let {

                        return "$chatLanguage ($it)"

                    }

                }

            }

            return null

        }

    var gender: Gender?
        get() {

            val raw = rawGender ?: return null
            // A null raw value short-circuits to null before Gender.fromRaw is called.
            return Gender.fromRaw(raw)

        }
        set(value) {

            rawGender = value?.raw

        }

    var chatLanguage: String?
        get() {

            // chatLanguage is an alias for the serialized language field.
            return language

        }
        set(value) {

            language = value

        }

    fun toContact(): Contact {

        // A null blocked flag becomes false in the Contact.
        return Contact(
            id.toString(), phoneNumber, name, profilePicture, blocked ?: false
        )

    }

    override fun equals(other: Any?): Boolean {

        // Overrides the data-class equality, so copies that differ in other fields still match in
        // sets and maps.
        return other is User && id == other.id

    }

    override fun hashCode(): Int {

        return id.hashCode()

    }

    override fun describeContents(): Int {

        return 0

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeInt(id)
        parcel.writeString(phoneNumber)
        parcel.writeString(name)
        parcel.writeString(language)
        parcel.writeString(callLanguage)
        parcel.writeString(about)
        parcel.writeString(profilePicture)
        parcel.writeString(rawGender)
        parcel.writeString(culturalBackground)
        parcel.writeString(stringBirthDate)
        // Presence marker, followed by the value only when it is set
        val blocked = blocked
        if (blocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (blocked) 1 else 0)
        }
        // Booleans are written as 1 or 0, matching the != 0 checks in CREATOR.
        parcel.writeInt(if (blockUnknownUsers) 1 else 0)

    }

}

/**
 * Does the inverse of displayedBirthDate, using the same dd/MM/yyyy pattern and locale choice, so
 * 05/03/1990 parses to 5 March 1990. Any parse exception returns null.
 */
fun String.displayedDateToDate(): Date? {
    val locale = MainApplication.instance?.localStorage?.appLanguage?.let { Locale.forLanguageTag(it) } ?: Locale.getDefault()
    val format = SimpleDateFormat( "dd/MM/yyyy", locale)
    try {
        return format.parse(this)
    } catch (e: Exception) {
        // unparsable input yields null
    }
    return null
}
