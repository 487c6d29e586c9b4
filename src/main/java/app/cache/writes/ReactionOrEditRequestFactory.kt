/*
 * Queues a pending reaction or edit request for a message in Realm and returns the managed copy.
 * Here value is the reaction or the new text.
 */
package app.cache.writes

import com.teldalio.teldalio.models.cache.realm.RealmAddMessageReactionRequest
import com.teldalio.teldalio.models.cache.realm.RealmEditMessageRequest
import io.realm.kotlin.MutableRealm

internal class ReactionOrEditRequestFactory(
  private val conversationId: Int,
  private val messageId: Int,
  private val kind: Int,
  private val value: String
) : (MutableRealm) -> Any {
  override fun invoke(realm: MutableRealm) =
    when (kind) {
      // Kind 0 adds a reaction. Any other kind becomes an edit request carrying value.
      0 ->
        realm.copyToRealm(RealmAddMessageReactionRequest(conversationId, messageId, value))
      else -> realm.copyToRealm(RealmEditMessageRequest(conversationId, messageId, value))
    }
}
