/*
 * Mirrors User as a Realm object with twelve fields, most of them nullable; toUser passes them
 * positionally to User's constructor and fromUser copies them back by name.
 */
package com.teldalio.teldalio.models.cache.realm

import com.teldalio.teldalio.models.User
import io.realm.kotlin.types.RealmObject

/**
 * Realm-stored form of User; fields map one-to-one both ways.
 */
class RealmUser() : RealmObject {
    var id: Int = 0
    var phoneNumber: String = ""
    var name: String? = null
    var language: String? = null
    var callLanguage: String? = null
    var about: String? = null
    var profilePicture: String? = null
    /**
     * Kept as the raw string, not as Gender, so an unknown value survives the round trip.
     */
    var rawGender: String? = null
    var culturalBackground: String? = null
    var stringBirthDate: String? = null
    /**
     * Nullable, so an unset state stays distinct from false, unlike blockUnknownUsers.
     */
    var blocked: Boolean? = null
    var blockUnknownUsers: Boolean = false

    /**
     * Arguments are positional, so their order must match User's constructor; a new User field has
     * to be added here, to the fields above and to fromUser.
     */
    fun toUser(): User = User(
        id, phoneNumber, name, language, callLanguage, about, profilePicture, rawGender,
        culturalBackground, stringBirthDate, blocked, blockUnknownUsers
    )

    companion object {
        // A null user maps to null.
        fun fromUser(user: User?): RealmUser? = user?.let {
            RealmUser().apply {
                id = it.id
                phoneNumber = it.phoneNumber
                name = it.name
                language = it.language
                callLanguage = it.callLanguage
                about = it.about
                profilePicture = it.profilePicture
                rawGender = it.rawGender
                culturalBackground = it.culturalBackground
                stringBirthDate = it.stringBirthDate
                blocked = it.blocked
                blockUnknownUsers = it.blockUnknownUsers
            }
        }
    }
}
