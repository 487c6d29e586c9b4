/*
 * Converts MessageTranslation to and from a Realm object; the only field that changes type is
 * updatedAt, which goes through toRealmInstant on the way in and toInstant on the way out.
 */
package com.teldalio.teldalio.models.cache.realm

import com.teldalio.teldalio.models.MessageTranslation
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject

/**
 * Realm-stored form of MessageTranslation; updatedAt is kept as a RealmInstant.
 */
class RealmMessageTranslation() : RealmObject {
    var id: Int = 0
    var translation: String = ""
    var messageId: Int = 0
    var userId: Int = 0
    /**
     * Defaults to the current time only so an empty instance can be built; fromMessageTranslation
     * overwrites it.
     */
    var updatedAt: RealmInstant = RealmInstant.now()

    /**
     * Positional arguments, so their order must match MessageTranslation's constructor: id,
     * translation, messageId, userId, updatedAt.
     */
    fun toMessageTranslation(): MessageTranslation =
        MessageTranslation(id, translation, messageId, userId, updatedAt.toInstant())

    companion object {
        fun fromMessageTranslation(messageTranslation: MessageTranslation): RealmMessageTranslation =
            RealmMessageTranslation().apply {
                id = messageTranslation.id
                translation = messageTranslation.translation
                messageId = messageTranslation.messageId
                userId = messageTranslation.userId
                updatedAt = messageTranslation.updatedAt.toRealmInstant()
            }
    }
}
