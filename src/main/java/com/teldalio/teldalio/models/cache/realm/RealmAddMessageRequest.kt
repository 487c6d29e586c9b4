package com.teldalio.teldalio.models.cache.realm

import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject

/**
 * Outbox row for a message to send; image holds the attachment's URI string or null.
 */
class RealmAddMessageRequest(
    var conversationId: Int,
    var message: String,
    var image: String?,
    var sentDate: RealmInstant
) : RealmObject {
    constructor() : this(0, "", null, RealmInstant.now())
}
