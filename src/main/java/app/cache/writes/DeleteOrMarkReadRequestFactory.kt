/*
 * Queues one of two pending message requests in Realm, chosen by kind, and returns the managed
 * copy.
 */
package app.cache.writes

import com.teldalio.teldalio.models.cache.realm.RealmDeleteMessageRequest
import com.teldalio.teldalio.models.cache.realm.RealmMarkMessageAsReadRequest
import io.realm.kotlin.MutableRealm

internal class DeleteOrMarkReadRequestFactory(
  private val conversationId: Int,
  private val messageId: Int,
  private val kind: Int
) : (MutableRealm) -> Any {
  override fun invoke(realm: MutableRealm) =
    when (kind) {
      // Kind 0 records a delete. Any other value, such as 1 or -5, records a mark-as-read request
      // for the same conversation and message.
      0 ->
        realm.copyToRealm(RealmDeleteMessageRequest(conversationId, messageId))
      else -> realm.copyToRealm(RealmMarkMessageAsReadRequest(conversationId, messageId))
    }
}
