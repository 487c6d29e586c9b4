/*
 * Stores a single user as the only cached RealmUser and returns the managed copy.
 */
package app.cache.writes

import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.models.cache.realm.RealmUser
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy

class SaveUserTransaction(private val user: User?) : (MutableRealm) -> RealmUser? {
  override fun invoke(realm: MutableRealm) =
    user?.let { RealmUser.fromUser(it) }?.let {
      // A null user, or a null result from fromUser, skips both the delete and the copy, which
      // leaves any cached user in place.
      realm.delete(RealmUser::class)
      realm.copyToRealm(it, UpdatePolicy.ALL)
    }
}
