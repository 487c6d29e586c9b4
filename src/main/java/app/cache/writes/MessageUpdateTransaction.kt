/*
 * Updates a cached message inside a Realm write. Kind 0 replaces its reactions, and any other kind
 * overwrites originalMessage with value. Null is returned when the message no longer exists in
 * Realm.
 */
package app.cache.writes

import com.teldalio.teldalio.models.cache.realm.RealmMessage
import com.teldalio.teldalio.models.cache.realm.RealmReaction
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.toRealmList

internal class MessageUpdateTransaction(
  private val message: RealmMessage,
  private val value: String,
  private val kind: Int
) : (MutableRealm) -> Unit? {
  override fun invoke(realm: MutableRealm): Unit? {
    when (kind) {
      0 -> {
        val realmMessage = realm.findLatest(message) ?: return null

        // All existing reactions are replaced by a single reaction built from -1 and value.
        realmMessage.reactions = listOf(RealmReaction(-1, value)).toRealmList()
      }
      else -> {
        val realmMessage = realm.findLatest(message) ?: return null

        realmMessage.originalMessage = value
      }
    }
    return Unit
  }
}
