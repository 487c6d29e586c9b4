/*
 * Stores a request to forward one message: invoked inside a Realm write transaction, the writer
 * builds one RealmForwardMessageRequest from its constructor values, copies it into the realm and
 * returns the managed copy.
 */
package app.cache.writes

import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.models.cache.realm.RealmForwardMessageRequest
import com.teldalio.teldalio.utils.toRealmInstant
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.toRealmList
import java.time.Instant

class ForwardMessageWriter(
    private val messageId: Int,
    private val conversations: List<Conversation>,
    private val contacts: List<Contact>,
    private val sendAsGroup: Boolean,
    private val timestamp: Instant
) : (MutableRealm) -> RealmForwardMessageRequest {

    override fun invoke(realmTransaction: MutableRealm): RealmForwardMessageRequest {
        // Only conversations whose id parses as an Int are kept, so ids "12", "abc" and null give
        // just 12; contacts with no phone number are dropped the same way.
        return realmTransaction.copyToRealm(
            RealmForwardMessageRequest(
                messageId = messageId,
                conversations = conversations
                    .mapNotNull { it.id?.toIntOrNull() }
                    .toRealmList(),
                contacts = contacts
                    .mapNotNull { it.phoneNumber }
                    .toRealmList(),
                deleted = sendAsGroup,
                sentDate = timestamp.toRealmInstant()
            )
        )
    }
}
