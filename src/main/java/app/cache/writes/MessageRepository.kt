/*
 * Keeps a local message cache in two Realm databases. The primary realm holds the conversation
 * list and per-conversation message responses, and the secondary realm takes request objects that
 * insertMessage adds and writeRequest deletes. Most primary writes first look up the single
 * RealmMyConversationsResponse and the RealmMessagesForConversationResponse for a conversation id,
 * then hand them to a transaction object run by Realm.write. prepareMessage builds an outgoing
 * Message from text and an optional attachment, then stores it straight away through storeMessage.
 * Both realms open at construction, and reset swaps them for fresh instances, so callers should
 * not hold on to old Realm references.
 */
package app.cache.writes

import android.content.Context
import android.net.Uri
import app.callbacks.RealmConfigFactories
import com.teldalio.teldalio.models.Document
import com.teldalio.teldalio.models.Image
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.Video
import com.teldalio.teldalio.models.api.MessagesForConversationResponse
import com.teldalio.teldalio.models.api.MyConversationsResponse
import com.teldalio.teldalio.models.cache.realm.RealmMessage
import com.teldalio.teldalio.models.cache.realm.RealmMessagesForConversationResponse
import com.teldalio.teldalio.models.cache.realm.RealmMyConversationsResponse
import com.teldalio.teldalio.utils.MediaType
import com.teldalio.teldalio.utils.generateVideoThumbnail
import com.teldalio.teldalio.utils.getFileName
import com.teldalio.teldalio.utils.getFileSize
import com.teldalio.teldalio.utils.getMediaType
import com.teldalio.teldalio.utils.imageSizeOf
import com.teldalio.teldalio.utils.saveToInternalStorage
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import io.realm.kotlin.types.RealmObject
import java.time.Instant

class LocalCache(
    val context: Context,
    val sessionStorage: SessionStorage
) {

    /**
     * This lazy delegate must be declared before primaryRealm, because primaryRealm's initializer
     * calls openPrimaryRealm, which reads this property during construction; swapping the lines
     * would read an uninitialised delegate.
     */
    val primaryConfig by lazy(RealmConfigFactories.primary)
    var primaryRealm = openPrimaryRealm()

    val secondaryConfig by lazy(RealmConfigFactories.secondary)
    var secondaryRealm = openSecondaryRealm()

    companion object {
        // Forwards to prepareMessage with no reply target, so the message is also written to the
        // primary realm before it is returned.
        suspend fun prepareMediaMessage(repository: LocalCache, conversationId: Int, text: String?, uri: Uri?, sentAt: Instant): Message {
            return repository.prepareMessage(conversationId = conversationId, uri = uri, replyTo = null, text = text, sentAt = sentAt)
        }
    }

    suspend fun prepareMessage(conversationId: Int, uri: Uri?, replyTo: Message?, text: String?, sentAt: Instant): Message {
        // Picks at most one attachment as a (document, image, video) triple; with no uri or an
        // UNKNOWN media type, all three are null and the message is text only.
        val (document, image, video) = if (uri != null) {
            when (context.getMediaType(uri)) {
                MediaType.IMAGE -> {
                    val size = context.imageSizeOf(uri)
                    // A null size from imageSizeOf becomes a 0x0 image; the url is the source uri
                    // string itself.
                    Triple(null, Image(width = size?.width ?: 0, height = size?.height ?: 0, url = uri.toString()), null)
                }
                // If saving the generated thumbnail returns null, the message gets no video at all
                // rather than a video without a thumbnail.
                MediaType.VIDEO -> context.saveToInternalStorage(context.generateVideoThumbnail(uri))?.let { thumbnailUri ->
                    val thumbnailSizes = context.imageSizeOf(thumbnailUri)
                    val v = Video(0, Image(width = thumbnailSizes?.width ?: 0, height = thumbnailSizes?.height ?: 0, url = thumbnailUri.toString()), uri.toString())
                    Triple(null, null, v)
                } ?: Triple(null, null, null)
                MediaType.FILE -> {
                    val size = context.getFileSize(uri)
                    val name = context.getFileName(uri)
                    // A missing size falls back to 0 and a missing name to "file".
                    Triple(Document(size = size?.toInt() ?: 0, name = name ?: "file", url = uri.toString()), null, null)
                }
                MediaType.UNKNOWN -> Triple(null, null, null)
            }
        } else {
            Triple(null, null, null)
        }

        // Built locally with id -1 and status SENT. With no session user, userId falls back to 0
        // and user is null. updatedAt uses the current time, not sentAt.
        return Message(
            id = -1,
            originalMessage = text ?: "",
            deviceSentDate = sentAt,
            status = Message.MessageStatus.SENT,
            language = "",
            conversationId = conversationId,
            userId = sessionStorage.lifecycleStore.value?.id ?: 0,
            read = false,
            deleted = false,
            forwarded = false,
            edited = false,
            translations = emptyList(),
            updatedAt = Instant.now(),
            reactions = emptyList(),
            image = image,
            video = video,
            document = document,
            languageName = null,
            user = sessionStorage.lifecycleStore.value,
            translatedFrom = null,
            messageParent = replyTo
        ).apply {
            // Runs before the return, so the caller receives a message that is already in the
            // cache and only after the write has finished.
            storeMessage(conversationId = conversationId, message = this)
        }
    }

    /**
     * Adds to the cached response for this conversation if one exists, otherwise saves it as a new
     * sent message; conversations may be null in either case.
     */
    suspend fun storeMessage(conversationId: Int, message: Message) {
        val response = primaryRealm.query<RealmMessagesForConversationResponse>("conversationId == $0", conversationId).find().firstOrNull()
        val conversations = primaryRealm.query<RealmMyConversationsResponse>("TRUEPREDICATE").find().firstOrNull()
        if (response != null) {
            primaryRealm.write(AddMessageToConversationTransaction(message, response, conversations, conversationId))
        } else {
            primaryRealm.write(SaveSentMessageTransaction(message, conversationId, conversations))
        }
    }

    /**
     * The first query only finds the target and writes through MessageUpdateTransaction; the
     * second query reads the committed state, because objects from a query outside a write are
     * frozen and do not change. Returns null when no message matches.
     */
    suspend fun updateMessageText(text: String, conversationId: Int, messageId: Int): Message? {
        primaryRealm.query<RealmMessage>("conversationId == $0 AND id == $1", conversationId, messageId).find().firstOrNull()?.let {
            primaryRealm.write(MessageUpdateTransaction(it, text, 0))
        }
        return primaryRealm.query<RealmMessage>("conversationId == $0 AND id == $1", conversationId, messageId).find().firstOrNull()?.toMessage()
    }

    suspend fun saveConversations(apiResponse: MyConversationsResponse) {
        primaryRealm.query<RealmMyConversationsResponse>("TRUEPREDICATE").find().firstOrNull()?.let {
            primaryRealm.write(SyncConversationsTransaction(it, apiResponse))
        } ?: run {
            primaryRealm.write(SaveMyConversationsTransaction(apiResponse))
        }
    }

    /**
     * Each realm must be closed before Realm.deleteRealm, which fails on an open realm; the
     * reopened instances replace the vars, so earlier references are stale.
     */
    fun reset() {
        primaryRealm.close()
        secondaryRealm.close()
        Realm.deleteRealm(primaryConfig)
        Realm.deleteRealm(secondaryConfig)
        primaryRealm = openPrimaryRealm()
        secondaryRealm = openSecondaryRealm()
    }

    suspend fun getMessage(conversationId: Int, messageId: Int): Message? {
        primaryRealm.query<RealmMessage>("conversationId == $0 AND id == $1", conversationId, messageId).find().firstOrNull()?.let {
            primaryRealm.write { findLatest(it)?.deleted = true }
        }
        return primaryRealm.query<RealmMessage>("conversationId == $0 AND id == $1", conversationId, messageId).find().firstOrNull()?.toMessage()
    }

    /**
     * Same lookup, write and re-read as updateMessageText; only the third MessageUpdateTransaction
     * argument differs.
     */
    suspend fun updateMessageBody(text: String, conversationId: Int, messageId: Int): Message? {
        primaryRealm.query<RealmMessage>("conversationId == $0 AND id == $1", conversationId, messageId).find().firstOrNull()?.let {
            primaryRealm.write(MessageUpdateTransaction(it, text, 1))
        }
        return primaryRealm.query<RealmMessage>("conversationId == $0 AND id == $1", conversationId, messageId).find().firstOrNull()?.toMessage()
    }

    fun getMessagesForConversation(conversationId: Int): MessagesForConversationResponse {
        val response = primaryRealm.query<RealmMessagesForConversationResponse>("conversationId == $0", conversationId).find().firstOrNull()
        // A conversation with no cached response gives an empty message list, never null.
        return response?.toMessagesForConversationResponse() ?: MessagesForConversationResponse(emptyList())
    }

    fun getMyConversations(): MyConversationsResponse? {
        // TRUEPREDICATE matches every object and only the first is used, so the conversation list
        // is kept as one record; null means nothing has been saved yet.
        return primaryRealm.query<RealmMyConversationsResponse>("TRUEPREDICATE").find().firstOrNull()?.toMyConversationsResponse()
    }

    fun openPrimaryRealm(): Realm {
        // On an open failure the realm files are deleted, losing the cached data, and opening is
        // tried once more; errors from the delete are ignored so the retry still runs, but a
        // second open failure propagates.
        return try { Realm.open(primaryConfig) } catch (e: Exception) {
            // Opening failed: delete the realm files and open a fresh realm
            try {
                Realm.deleteRealm(primaryConfig)
            } catch (ignored: Exception) {}
            Realm.open(primaryConfig)
        }
    }

    fun openSecondaryRealm(): Realm {
        return try { Realm.open(secondaryConfig) } catch (e: Exception) {
            // Opening failed: delete the realm files and open a fresh realm
            try {
                Realm.deleteRealm(secondaryConfig)
            } catch (ignored: Exception) {}
            Realm.open(secondaryConfig)
        }
    }

    /**
     * Does nothing when the message's conversation has no cached response.
     */
    suspend fun syncConversation(message: Message) {
        val response = primaryRealm.query<RealmMessagesForConversationResponse>("conversationId == $0", message.conversationId).find().firstOrNull()
        val conversations = primaryRealm.query<RealmMyConversationsResponse>("TRUEPREDICATE").find().firstOrNull()
        if (response != null) {
            primaryRealm.write(RemoveMessageTransaction(response, conversations, message))
        }
    }

    fun writeRequest(request: RealmObject) {
        // findLatest resolves the given object inside the write and yields null if it is already
        // gone, so deleting twice is harmless; writeBlocking holds the calling thread until the
        // commit.
        secondaryRealm.writeBlocking { findLatest(request)?.let { delete(it) } }
    }

    suspend fun insertMessage(conversationId: Int, text: String?, uri: Uri?, sentAt: Instant) {
        // A null text is stored as an empty string, and the request goes to the secondary realm,
        // not the message cache.
        secondaryRealm.write(AddMessageRequestFactory(conversationId = conversationId, text = text ?: "", attachmentUri = uri, sentAt = sentAt))
    }

    suspend fun removeMessage(message: Message) {
        val response = primaryRealm.query<RealmMessagesForConversationResponse>("conversationId == $0", message.conversationId).find().firstOrNull()
        // Without a cached response for the conversation, the message is not written.
        if (response != null) {
            primaryRealm.write(UpsertMessageWriter(response, message))
        }
    }

}
