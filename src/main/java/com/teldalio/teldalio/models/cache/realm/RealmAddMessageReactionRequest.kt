package com.teldalio.teldalio.models.cache.realm

import io.realm.kotlin.types.RealmObject

/**
 * Request model to Add User message Reactions
 */
class RealmAddMessageReactionRequest(
    conversationId: Int,
    messageId: Int,
    reaction: String
) : RealmObject {

    //region Realm DB Variables
    var conversationId: Int = conversationId
    /**
     * Realm builds objects through the no-argument constructor, so these ids start at zero until
     * assigned.
     */
    var messageId: Int = messageId
    var reaction: String = reaction
    //endregion

    constructor() : this(0, 0, "")

}
