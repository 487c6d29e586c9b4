/*
 * Converts a conversation group between the app model and a Realm-stored object, copying id, name
 * and the optional image in each direction.
 */
package com.teldalio.teldalio.models.cache.realm

import com.teldalio.teldalio.models.ConversationGroup
import io.realm.kotlin.types.RealmObject

class RealmConversationGroup(
    var id: String,
    var name: String,
    var image: String? = null
) : RealmObject {

    // Used by Realm to create new instances.
    constructor() : this("", "", null)

    fun toConversationGroup(): ConversationGroup = ConversationGroup(id, name, image)

    companion object {
        fun fromConversationGroup(conversationGroup: ConversationGroup?): RealmConversationGroup? {
            // A null group gives null instead of an empty object, so callers must handle a
            // nullable result.
            return if (conversationGroup != null) RealmConversationGroup(conversationGroup.id, conversationGroup.name, conversationGroup.image) else null
        }
    }
}
