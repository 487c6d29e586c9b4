/*
 * Stores a request to reply to a message: invoked inside a Realm write transaction, the writer
 * copies one RealmRepyToMessageRequest into the realm and returns the managed copy. The request
 * holds the conversation id, the id of the message replied to, the body and the time.
 */
package app.cache.writes

import android.net.Uri
import com.teldalio.teldalio.models.cache.realm.RealmRepyToMessageRequest
import com.teldalio.teldalio.utils.toRealmInstant
import io.realm.kotlin.MutableRealm
import java.time.Instant

class ReplyToMessageWriter(
    private val conversationId: Int,
    private val replyToId: Int,
    private val body: String,
    private val attachmentUri: Uri?,
    private val timestamp: Instant
) : (MutableRealm) -> RealmRepyToMessageRequest {

    override fun invoke(realmTransaction: MutableRealm): RealmRepyToMessageRequest {
        // The attachment is stored as the Uri's string form, or as null when there is none.
        return realmTransaction.copyToRealm(
            RealmRepyToMessageRequest(
                conversationId = conversationId,
                referenceMessageId = replyToId,
                message = body,
                image = attachmentUri?.toString(),
                sentDate = timestamp.toRealmInstant()
            )
        )
    }
}
