/*
 * Works on the live copy of a stored messages response inside a write transaction. A matching
 * stored message is removed, and the given message is appended as a new RealmMessage, so a
 * replaced message moves to the end of the list.
 */
package app.cache.writes

import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.cache.realm.RealmMessage
import com.teldalio.teldalio.models.cache.realm.RealmMessagesForConversationResponse
import io.realm.kotlin.MutableRealm

/**
 * Inserts or replaces a message in the stored messages of a conversation, if that
 * conversation's response is stored.
 */
class UpsertMessageWriter(
    private val response: RealmMessagesForConversationResponse,
    private val message: Message
) : (MutableRealm) -> Boolean? {

    override fun invoke(realmTransaction: MutableRealm): Boolean? {
        return realmTransaction.run {
            // findLatest gives this transaction's version of the response, or null when it has
            // since been deleted; then nothing is written and null is returned.
            val responseForConversation = findLatest(response)

            if (responseForConversation != null) {
                val foundResponse = responseForConversation
                // A stored message matches when toMessage turns it into a message equal to the
                // given one; only the first match is removed.
                val oldMessage = foundResponse.messages.find {
                    it.toMessage() == message
                }
                oldMessage?.let {
                    foundResponse.messages.remove(it)
                }
                // For a found response, the Boolean that add returns becomes the return value of
                // invoke.
                foundResponse.messages.add(RealmMessage.fromMessage(message))
            } else {
                null
            }
        }
    }
}
