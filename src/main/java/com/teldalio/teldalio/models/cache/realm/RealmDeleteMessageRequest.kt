package com.teldalio.teldalio.models.cache.realm

import io.realm.kotlin.types.RealmObject

/**
 * Outbox row for a message to delete.
 */
open class RealmDeleteMessageRequest(var conversationId: Int, var messageId: Int) : RealmObject {
    // Realm needs a no-argument constructor to build objects it reads back.
    constructor() : this(0, 0)
}
