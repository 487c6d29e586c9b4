/*
 * Builds a pending add-message request and copies it into Realm, returning the managed copy. The
 * class is itself a function of a MutableRealm, so an instance can be passed wherever a write
 * block of that type is expected.
 */
package app.cache.writes

import android.net.Uri
import com.teldalio.teldalio.models.cache.realm.RealmAddMessageRequest
import com.teldalio.teldalio.utils.toRealmInstant
import io.realm.kotlin.MutableRealm
import java.time.Instant

internal class AddMessageRequestFactory(
        private val conversationId: Int,
        private val text: String,
        private val attachmentUri: Uri?,
        private val sentAt: Instant
) : (MutableRealm) -> RealmAddMessageRequest {
  /**
   * A null attachment stays null, and any other Uri is stored as its string form. The send time is
   * converted with toRealmInstant.
   */
  override fun invoke(realm: MutableRealm): RealmAddMessageRequest =
          realm.copyToRealm(
                  RealmAddMessageRequest(
                          conversationId, text, attachmentUri?.toString(), sentAt.toRealmInstant()))
}
