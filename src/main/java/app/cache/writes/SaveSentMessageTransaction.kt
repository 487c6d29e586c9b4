/*
 * Caches a just-sent message as a one-message history for its conversation, tagged as page 0. It
 * then sets that message as the conversation's last message in the cached conversation list.
 */
package app.cache.writes

import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.api.MessagesForConversationResponse
import com.teldalio.teldalio.models.cache.realm.RealmMessage
import com.teldalio.teldalio.models.cache.realm.RealmMessagesForConversationResponse
import com.teldalio.teldalio.models.cache.realm.RealmMyConversationsResponse
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

internal class SaveSentMessageTransaction(
  private val message: Message,
  private val conversationId: Int,
  private val conversationsResponse: RealmMyConversationsResponse?
) : (MutableRealm) -> Unit? {
  override fun invoke(realm: MutableRealm): Unit? {
    // The stored history holds this message alone.
    val messagesForConversationResponse = MessagesForConversationResponse(listOf(message))

    val realmMessagesForConversationResponse =
      RealmMessagesForConversationResponse.fromRealmMessagesForConversationResponse(messagesForConversationResponse)
        .apply {
          this.conversationId = this@SaveSentMessageTransaction.conversationId
          lastPage = 0
        }

    // With UpdatePolicy.ALL, an existing object with the same primary key is updated instead of
    // the copy failing.
    realm.copyToRealm(realmMessagesForConversationResponse, UpdatePolicy.ALL)

    // Returns null for a missing or deleted conversation list, after the history has already been
    // stored.
    val realmResponse = conversationsResponse?.let { realm.findLatest(it) } ?: return null

    val conversation =
      realmResponse.conversations.find { it.id == conversationId.toString() }

    // Ids are compared as strings. If no conversation matches, only the history is written.
    conversation?.lastMessage = RealmMessage.fromMessage(message)

    return Unit
  }
}
