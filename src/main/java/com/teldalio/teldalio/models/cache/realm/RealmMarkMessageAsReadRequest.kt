package com.teldalio.teldalio.models.cache.realm

import io.realm.kotlin.types.RealmObject

/**
 * Outbox row for a message to mark as read.
 */
class RealmMarkMessageAsReadRequest(
    var conversationId: Int,
    var messageId: Int
) : RealmObject {
    constructor() : this(0, 0)
}
