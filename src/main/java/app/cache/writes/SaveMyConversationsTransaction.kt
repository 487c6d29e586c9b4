/*
 * Replaces the cached conversation list with a fresh copy built from an API response, and returns
 * the managed copy.
 */
package app.cache.writes

import com.teldalio.teldalio.models.api.MyConversationsResponse
import com.teldalio.teldalio.models.cache.realm.RealmMyConversationsResponse
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

internal class SaveMyConversationsTransaction(private val apiResponse: MyConversationsResponse) :
  (MutableRealm) -> RealmMyConversationsResponse {
  /**
   * Every stored RealmMyConversationsResponse is deleted first, so this one is the only list left
   * after the write.
   */
  override fun invoke(realm: MutableRealm) =
    realm
      .delete(RealmMyConversationsResponse::class)
      .let { RealmMyConversationsResponse.fromMyConversationsResponse(apiResponse) }
      .let { realm.copyToRealm(it, UpdatePolicy.ALL) }
}
