/*
 * Appends a message to a cached conversation history and sets it as that conversation's last
 * message in the cached conversation list, all inside one Realm write. Both cached objects are
 * first resolved with findLatest to their live versions in this write.
 */
package app.cache.writes

import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.cache.realm.RealmMessage
import com.teldalio.teldalio.models.cache.realm.RealmMessagesForConversationResponse
import com.teldalio.teldalio.models.cache.realm.RealmMyConversationsResponse
import io.realm.kotlin.MutableRealm

internal class AddMessageToConversationTransaction(
  private val message: Message,
  private val messagesResponse: RealmMessagesForConversationResponse,
  private val conversationsResponse: RealmMyConversationsResponse?,
  private val conversationId: Int
) : (MutableRealm) -> Unit? {
  override fun invoke(realm: MutableRealm): Unit? {
    val realmMessage = RealmMessage.fromMessage(message)

    // If the history no longer exists in Realm, findLatest gives null and the append is skipped,
    // but the list update below still runs.
    val realmMessagesResponse = realm.findLatest(messagesResponse)

    realmMessagesResponse?.messages?.add(realmMessage)

    // Returns null when no conversation list was passed or it was deleted, even though the message
    // may already have been appended.
    val realmConversationsResponse =
      conversationsResponse?.let { realm.findLatest(it) } ?: return null

    val conversation =
      realmConversationsResponse.conversations.find { it.id == conversationId.toString() }

    // Conversation ids are strings, so the Int id is compared as text. An unmatched id changes
    // nothing here but still returns Unit.
    conversation?.lastMessage = RealmMessage.fromMessage(message)

    return Unit
  }
}
