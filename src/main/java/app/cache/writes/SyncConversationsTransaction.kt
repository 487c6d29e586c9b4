/*
 * Merges a fresh conversation list from the API into the cached one inside a Realm write. Cached
 * conversations the API no longer returns are removed. The rest take their participants, group and
 * quick-chat state from the API, and keep their own last message only when it is newer. API
 * conversations not yet cached are appended. Null is returned, with nothing changed, when there is
 * no live cached list.
 */
package app.cache.writes

import com.teldalio.teldalio.models.api.MyConversationsResponse
import com.teldalio.teldalio.models.cache.realm.RealmConversation
import com.teldalio.teldalio.models.cache.realm.RealmConversationGroup
import com.teldalio.teldalio.models.cache.realm.RealmMessage
import com.teldalio.teldalio.models.cache.realm.RealmMyConversationsResponse
import com.teldalio.teldalio.models.cache.realm.RealmUser
import com.teldalio.teldalio.models.cache.realm.toInstant
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.toRealmList
import java.time.Instant

internal class SyncConversationsTransaction(
  private val cachedResponse: RealmMyConversationsResponse?,
  private val apiResponse: MyConversationsResponse
) : (MutableRealm) -> Boolean? {
  override fun invoke(realm: MutableRealm): Boolean? {
    val realmMyConversationsResponse = cachedResponse?.let { realm.findLatest(it) }

    realmMyConversationsResponse ?: return null

    val apiConversationIds = apiResponse.conversations.map { it.id }

    // Drop cached conversations the API no longer returns
    realmMyConversationsResponse.conversations.removeIf { it.id !in apiConversationIds }

    // After the removeIf above, every remaining cached id appears in the API list.
    for (realmMyConversation in realmMyConversationsResponse.conversations) {
      val apiMyConversation =
        apiResponse.conversations.find { it.id == realmMyConversation.id } ?: continue

      val cachedLastMessageInstant =
        realmMyConversation.lastMessage?.deviceSentDate?.toInstant()

      // For example, a cached 10:05 against an API 10:00 keeps the cached message, while an API
      // time of 10:05 or later replaces it. A missing API date counts as Instant.MIN, so the
      // cached message is kept.
      if (cachedLastMessageInstant != null) {
        // Take the API's last message unless the cached one is newer
        if (cachedLastMessageInstant <=
            (apiMyConversation.lastMessage?.deviceSentDate ?: Instant.MIN)) {
          realmMyConversation.lastMessage =
            RealmMessage.fromMessage(apiMyConversation.lastMessage!!)
        }
      } else {
        // Without a cached date, the API message is used when present. A null API message leaves
        // the cached value as it is.
        apiMyConversation.lastMessage?.let {
          realmMyConversation.lastMessage = RealmMessage.fromMessage(it)
        }
      }

      // Participants that fromUser maps to null are dropped.
      realmMyConversation.otherParticipants =
        apiMyConversation.otherParticipants.mapNotNull { RealmUser.fromUser(it) }.toRealmList()

      realmMyConversation.group =
        RealmConversationGroup.fromConversationGroup(apiMyConversation.group)

      realmMyConversation.isQuickChatOpen = apiMyConversation.isQuickChatOpen
    }

    // New conversations are matched by whole-value equality after toConversation, not by id.
    // removeAll drops every API entry equal to a cached one.
    val conversationsToAdd =
      apiResponse
        .conversations
        .toMutableList()
        .apply {
          removeAll(realmMyConversationsResponse.conversations.map { it.toConversation() })
        }

    // addAll returns true when at least one conversation was appended and false when none were.
    return realmMyConversationsResponse.conversations.addAll(
      conversationsToAdd.map { RealmConversation.fromConversation(it) })
  }
}
