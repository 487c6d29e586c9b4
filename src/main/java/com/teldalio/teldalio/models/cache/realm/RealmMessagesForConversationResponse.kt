/*
 * Caches one conversation's message list in Realm under the conversationId primary key and
 * converts it to and from the API response, mapping each message through RealmMessage. Only the
 * messages cross between the two types; conversationId and lastPage exist only on the cached side.
 */
package com.teldalio.teldalio.models.cache.realm

import com.teldalio.teldalio.models.api.MessagesForConversationResponse

import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Realm model caching a [MessagesForConversationResponse].
 */
public class RealmMessagesForConversationResponse(
    @PrimaryKey
    public var conversationId: Int,
    public var lastPage: Int = 0,
    public var messages: RealmList<RealmMessage>
) : RealmObject {

    // No-argument constructor used by Realm to create managed instances
    public constructor() : this(0, 0, emptyList<RealmMessage>().toRealmList())

    public fun toMessagesForConversationResponse(): MessagesForConversationResponse {
        // Message order is kept, since map walks the RealmList in sequence.
        return MessagesForConversationResponse(messages.map { it.toMessage() })
    }

    public companion object {
        public fun fromRealmMessagesForConversationResponse(
            messagesForConversationResponse: MessagesForConversationResponse
        ): RealmMessagesForConversationResponse {
            // The response has no conversation id or page, so both are set to 0 here.
            return RealmMessagesForConversationResponse(
                0,
                0,
                messagesForConversationResponse.messages.map { RealmMessage.fromMessage(it) }.toRealmList()
            )
        }
    }
}
