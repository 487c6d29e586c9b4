/*
 * Removes a message from a cached conversation history. It then resets that conversation's last
 * message in the cached conversation list to whatever is now last in the history. Everything
 * happens in one Realm write.
 */
package app.cache.writes

import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.cache.realm.RealmMessage
import com.teldalio.teldalio.models.cache.realm.RealmMessagesForConversationResponse
import com.teldalio.teldalio.models.cache.realm.RealmMyConversationsResponse
import io.realm.kotlin.MutableRealm

internal class RemoveMessageTransaction(
  private val cachedResponse: RealmMessagesForConversationResponse,
  private val conversationsResponse: RealmMyConversationsResponse?,
  private val message: Message
) : (MutableRealm) -> Unit? {
  override fun invoke(realm: MutableRealm): Unit? {
    // Nothing is changed when the history no longer exists in Realm.
    val cachedRealmResponse = realm.findLatest(cachedResponse) ?: return null

    // Each cached message is converted back to a Message and compared by equality. Only the first
    // match is removed, and if nothing matches, nothing is removed.
    cachedRealmResponse.messages.find { it.toMessage() == message }?.let(cachedRealmResponse.messages::remove)

    // The removal above stays in place even when this returns null because the conversation list
    // is missing.
    val realmConversationsResponse =
      conversationsResponse?.let { realm.findLatest(it) } ?: return null

    // If the history is now empty, the conversation's last message is cleared.
    val lastMessageInHistory =
      cachedRealmResponse.messages.lastOrNull()?.toMessage()

    val conversation =
      realmConversationsResponse.conversations.find { it.id == message.conversationId.toString() }

    // For example, with history [a, b, c] and c removed, the last message becomes a copy of b.
    conversation?.lastMessage = lastMessageInHistory?.let { RealmMessage.fromMessage(it) }

    return Unit
  }
}
