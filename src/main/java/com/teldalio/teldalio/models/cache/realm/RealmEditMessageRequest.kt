package com.teldalio.teldalio.models.cache.realm

import io.realm.kotlin.types.RealmObject

/**
 * Realm-stored edit of one message in a conversation.
 */
public class RealmEditMessageRequest(
    public var conversationId: Int,
    public var messageId: Int,
    public var message: String
) : RealmObject {

    /**
     * Realm needs this no-argument constructor to create objects.
     */
    public constructor() : this(0, 0, "")
}
