/*
 * Replaces the cached message pages for a conversation. It deletes the given stale responses,
 * converts the new API response, tags it with the conversation id and last page, and stores it.
 * The managed copy is returned.
 */
package app.cache.writes

import com.teldalio.teldalio.models.api.MessagesForConversationResponse
import com.teldalio.teldalio.models.cache.realm.RealmMessagesForConversationResponse
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.query.RealmResults

internal class ReplaceMessagesForConversationTransaction(
  private val staleResponses: RealmResults<RealmMessagesForConversationResponse>,
  private val newResponse: MessagesForConversationResponse,
  private val conversationId: Int,
  private val lastPage: Int
) : (MutableRealm) -> RealmMessagesForConversationResponse {
  override fun invoke(realm: MutableRealm): RealmMessagesForConversationResponse {
    // Each stale result is resolved to its live version first. Results already deleted give null
    // and are skipped.
    for (staleResponse in staleResponses) {
      realm.findLatest(staleResponse)?.let { realm.delete(it) }
    }

    val realmMessagesForConversationResponse =
      RealmMessagesForConversationResponse.fromRealmMessagesForConversationResponse(newResponse)

    // With UpdatePolicy.ALL, an existing object with the same primary key is updated instead of
    // the copy failing.
    return realmMessagesForConversationResponse
      .apply {
        // The qualified this is needed because the apply receiver has fields with the same names,
        // which would otherwise shadow the constructor values.
        conversationId = this@ReplaceMessagesForConversationTransaction.conversationId

        lastPage = this@ReplaceMessagesForConversationTransaction.lastPage
      }
      .let { realm.copyToRealm(it, UpdatePolicy.ALL) }
  }
}
