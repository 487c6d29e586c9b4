package app.account

import android.content.Context
import android.net.Uri
import app.cache.writes.DeleteOrMarkReadRequestFactory
import app.cache.writes.ForwardMessageWriter
import app.cache.writes.LocalCache as LocalCacheMessageRepository
import app.cache.writes.ReactionOrEditRequestFactory
import app.cache.writes.ReplaceMessagesForConversationTransaction
import app.cache.writes.ReplyToMessageWriter
import com.teldalio.teldalio.managers.PendingRequestsManager
import app.contacts.CallSocketClient
import app.contacts.CallStateObserver
import app.contacts.MessageRepository as MessagesApi
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.api.MessagesForConversationResponse
import com.teldalio.teldalio.models.api.MyConversationsResponse
import com.teldalio.teldalio.models.api.calls.CallMessage
import com.teldalio.teldalio.models.api.calls.CallStateUpdateMessage
import com.teldalio.teldalio.models.cache.realm.RealmMessagesForConversationResponse
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.utils.isOnline
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.Instant

/**
 * Sits between the remote messages API and the local Realm cache: each write method calls the
 * server first and, on EMResult.Error, records a request object in secondaryRealm and calls
 * pendingRequestsManager.flush(). Messages that arrive on the socket or whose upload succeeds are
 * pushed to messageFlow.
 */
class MessageRepository(
    private val context: Context,
    val remoteApi: MessagesApi,
    val localCache: LocalCacheMessageRepository,
    websocketService: CallSocketClient,
    val pendingRequestsManager: PendingRequestsManager
) : CallStateObserver {

    /**
     * Channel() with no capacity is a rendezvous channel, so each send suspends until the shareIn
     * collector below takes the element.
     */
    val messageChannel = Channel<Message>()
    /**
     * SharingStarted.Eagerly starts collecting in MainScope as soon as the repository is built,
     * and replay 0 means a subscriber sees only messages emitted after it subscribes.
     * consumeAsFlow allows a single collector, and shareIn is that collector, so consumers should
     * collect messageFlow and not the channel.
     */
    val messageFlow = messageChannel.consumeAsFlow().shareIn(MainScope(), SharingStarted.Eagerly, 0)

    /**
     * Carries a message paired with an exception, shared the same way as messageChannel: eager
     * collection and no replay.
     */
    val readChannel = Channel<Pair<Message, Exception>>()
    val readFlow = readChannel.consumeAsFlow().shareIn(MainScope(), SharingStarted.Eagerly, 0)

    init {
        // Registering in the constructor means socket callbacks reach onMessage from the moment
        // the repository exists.
        websocketService.addObserver(this)
    }

    override fun onMessage(message: Message) {
        // onMessage is not a suspend function, so the send runs in its own IO coroutine. Because
        // the channel is rendezvous, each launched coroutine waits there until the flow collector
        // accepts its message.
        GlobalScope.launch(Dispatchers.IO) {
            messageChannel.send(message)
        }
    }

    /**
     * Call state, connection and call messages need no handling here; only chat messages are
     * forwarded.
     */
    override fun onCallStateUpdate(message: CallStateUpdateMessage) {}

    override fun onConnected() {}

    override fun onCallMessage(message: CallMessage) {}

    suspend fun sendAttachment(
        conversationId: Int,
        fileName: String?,
        filePath: Uri?,
        timeStamp: Instant
    ): Message? {
        return if (context.isOnline()) {
            // The message is built locally from the same arguments used for the upload, so the
            // caller can show it right away.
            val message = LocalCacheMessageRepository.prepareMediaMessage(
                localCache,
                conversationId,
                fileName,
                filePath,
                timeStamp
            )
            // The prepared message is returned before the upload finishes; it reaches messageFlow
            // only if the upload succeeds; SendMessageLambda caches or queues a failed one.
            GlobalScope.launch(Dispatchers.IO) {
                SendMessageLambda(this@MessageRepository, conversationId, fileName, filePath, timeStamp, message).run()
            }
            return message
        } else {
            // When offline, the message is stored through insertMessage, the pending queue is
            // flushed, and a freshly prepared message is returned. Nothing is sent to messageFlow
            // on this path.
            localCache.insertMessage(conversationId, fileName, filePath, timeStamp)
            pendingRequestsManager.flush()
            LocalCacheMessageRepository.prepareMediaMessage(
                localCache,
                conversationId,
                fileName,
                filePath,
                timeStamp
            )
        }
    }

    suspend fun fetchPage(page: Int, pageSize: Int): EMResult<*> {
        // The response from sendFeedback is returned unchanged: both the Success and Error
        // branches end up returning the same value.
        val response = remoteApi.sendFeedback(page, pageSize)
        when (response) {
            is EMResult.Success -> return response
            is EMResult.Error -> {}
        }
        return response
    }

    suspend fun sendMessage(content: String, conversationId: Int, messageId: Int): Message? {
        // The cache is updated before the network call, so the caller receives the updated message
        // even when the request fails. The same message is returned on both branches.
        val message = localCache.updateMessageText(content, conversationId, messageId)
        val response = remoteApi.addReaction(content, conversationId, messageId)
        when (response) {
            is EMResult.Success -> return message
            is EMResult.Error -> {
                // The failed request is persisted with 0 as its third argument (sendPendingMessage
                // uses 1 with the same factory), and the flush then lets the pending manager retry
                // it.
                localCache.secondaryRealm.write(
                    ReactionOrEditRequestFactory(
                        conversationId,
                        messageId,
                        0,
                        content
                    )
                )
                pendingRequestsManager.flush()
                return message
            }
        }
        return message
    }

    suspend fun retryMessage(conversationId: Int, messageId: Int): Message? {
        // The cached message is read before deleteMessage is called and is returned whatever the
        // response. On error the request is queued with 0, while markRead queues the same factory
        // with 1.
        val message = localCache.getMessage(conversationId, messageId)
        val response = remoteApi.deleteMessage(conversationId, messageId)
        when (response) {
            is EMResult.Success -> return message
            is EMResult.Error -> {
                localCache.secondaryRealm.write(
                    DeleteOrMarkReadRequestFactory(
                        conversationId,
                        messageId,
                        0
                    )
                )
                pendingRequestsManager.flush()
                return message
            }
        }
        return message
    }

    suspend fun sendPendingMessage(
        content: String,
        conversationId: Int,
        messageId: Int
    ): Message? {
        // Same pattern as sendMessage, but using updateMessageBody and editMessage, and the queued
        // request carries 1.
        val message = localCache.updateMessageBody(content, conversationId, messageId)
        val response = remoteApi.editMessage(content, conversationId, messageId)
        when (response) {
            is EMResult.Success -> return message
            is EMResult.Error -> {
                localCache.secondaryRealm.write(
                    ReactionOrEditRequestFactory(
                        conversationId,
                        messageId,
                        1,
                        content
                    )
                )
                pendingRequestsManager.flush()
                return message
            }
        }
        return message
    }

    suspend fun syncConversations(
        conversationId: Int,
        items: List<Conversation>,
        items1: List<Contact>,
        notFound: Boolean,
        timeStamp: Instant,
    ): Boolean {
        // Ids are parsed with toIntOrNull, so null or non-numeric ids are dropped; for example,
        // ids "12", "x" and null give [12]. Contacts without a phone number are dropped as well.
        val conversationIds = items.mapNotNull { item -> item.id?.toIntOrNull() }
        val contactIds = items1.mapNotNull { item -> item.phoneNumber }

        // The fourth argument is always false here; notFound only reaches the queued writer on
        // failure.
        val response = remoteApi.forwardMessage(
            conversationId,
            conversationIds.toMutableList(),
            contactIds.toMutableList(),
            false,
            timeStamp
        )
        when (response) {
            is EMResult.Success -> return true
            is EMResult.Error -> {
                // The queued writer receives the full Conversation and Contact lists rather than
                // the filtered ids. Returning false tells the caller the forward was only queued.
                localCache.secondaryRealm.write(
                    ForwardMessageWriter(
                        conversationId,
                        items,
                        items1,
                        notFound,
                        timeStamp
                    )
                )
                pendingRequestsManager.flush()
                return false
            }
        }
    }

    suspend fun markRead(conversationId: Int, messageId: Int) {
        // There is no return value, so the caller cannot tell whether the read was sent or only
        // queued.
        val response = remoteApi.markAsRead(conversationId, messageId)
        when (response) {
            is EMResult.Success -> return
            is EMResult.Error -> {
                localCache.secondaryRealm.write(
                    DeleteOrMarkReadRequestFactory(
                        conversationId,
                        messageId,
                        1
                    )
                )
                pendingRequestsManager.flush()
            }
        }
    }

    suspend fun loadMessagesForConversation(
        conversationId: Int,
        reload: Boolean
    ): Pair<EMResult<MessagesForConversationResponse>, Boolean> {
        // A reload starts at page 1. Otherwise the load resumes from the cached lastPage, which
        // holds the next page to fetch, or from 0 when the conversation has no cached record.
        var page = if (reload) {
            1
        } else {
            localCache.primaryRealm.query(
                RealmMessagesForConversationResponse::class,
                "conversationId == \$0",
                conversationId
            ).find().firstOrNull()?.lastPage ?: 0
        }
        // The result starts as null but every loop pass assigns it on both branches, so the
        // result!! at the end always has a value.
        var result: Pair<EMResult<MessagesForConversationResponse>, Boolean>? = null
        var isLastpage: Boolean
        Timber.d("getConversationMessages $conversationId $page")
        // Keeps requesting pages while the server returns messages that add nothing new to the cache
        do {
            when (val response = remoteApi.getConversationMessages(conversationId, page)) {
                is EMResult.Success -> {
                    // A reload clears the cache before its first page only: clearing it again for a
                    // later page would drop the pages just stored (a load running meanwhile can make
                    // page 1 look old and the loop go on).
                    if (reload && page == 1) {
                        val cached = localCache.primaryRealm.query(
                            RealmMessagesForConversationResponse::class,
                            "conversationId == \$0",
                            conversationId
                        ).find().firstOrNull()
                        localCache.primaryRealm.writeBlocking {
                            cached?.let { findLatest(it) }?.let { delete(it) }
                        }
                    }
                    // Server messages are removed from the cached list and then appended. Any
                    // message equal to a cached one is therefore replaced by the server copy at
                    // the end of the list, which relies on Message equality.
                    val messages =
                        localCache.getMessagesForConversation(conversationId).messages.toMutableList()
                    // The size before the merge is kept so the loop can tell whether this page
                    // added anything.
                    val temp = messages.size

                    messages.removeAll(response.data?.messages.orEmpty())
                    messages.addAll(response.data?.messages.orEmpty())

                    // The page is incremented before saving, so the stored lastPage is the page to
                    // request next.
                    page++
                    val stored = localCache.primaryRealm.query(
                        RealmMessagesForConversationResponse::class,
                        "conversationId == \$0",
                        conversationId
                    ).find()
                    localCache.primaryRealm.write(
                        ReplaceMessagesForConversationTransaction(
                            stored,
                            MessagesForConversationResponse(messages),
                            conversationId,
                            page
                        )
                    )
                    // The Boolean is true when the server returned any messages for this page.
                    result =
                        Pair(
                            EMResult.Success(
                                MessagesForConversationResponse(
                                    messages.toList()
                                )
                            ),
                            response.data?.messages.orEmpty().isNotEmpty()
                        )

                    // Worked example: with 40 cached messages and a page of 20 that are all
                    // already cached, the size stays at 40, which equals temp, so the next page is
                    // fetched. If 5 of the 20 are new, the size becomes 45 and the loop stops. An
                    // empty page also stops the loop.
                    isLastpage =
                        response.data?.messages.orEmpty().isNotEmpty() && messages.size == temp
                }

                is EMResult.Error -> {
                    // On an error the loop ends and whatever is cached is returned as a Success
                    // with the flag set to true.
                    isLastpage = false
                    result = Pair(
                        EMResult.Success(localCache.getMessagesForConversation(conversationId)),
                        true
                    )
                    if (result == null) {
                        result =
                            Pair(EMResult.Success(MessagesForConversationResponse(emptyList())), true)
                    }
                }
            }

        } while (isLastpage)
        return result!!
    }

    suspend fun getMyConversations(): EMResult<*> {
        val result = remoteApi.getConversations()
        when (result) {
            is EMResult.Success -> {
                // The data is cast to MyConversationsResponse, saved, and read back, so the caller
                // receives the cached form. The raw response is returned only when the cache read
                // gives null.
                localCache.saveConversations(result.data as MyConversationsResponse)
                val stored = localCache.getMyConversations()
                if (stored != null) return EMResult.Success(stored)
                return result
            }

            is EMResult.Error -> {
                // If the server fails, cached conversations are returned as a Success when
                // present; otherwise the Error is passed through.
                val cached = localCache.getMyConversations()
                if (cached != null) return EMResult.Success(cached)
                return result
            }
        }
    }

    suspend fun uploadMessage(
        conversationId: Int,
        fileName: Uri?,
        caption: Message,
        text: String?,
        timestamp: Instant,
    ): Message? {
        return if (context.isOnline()) {
            val message = localCache.prepareMessage(
                conversationId,
                fileName,
                caption,
                text,
                timestamp
            )

            // The reply is sent in the background, so the prepared message is returned before the
            // server answers.
            GlobalScope.launch(Dispatchers.IO) {
                val result = remoteApi.replyToMessage(
                    conversationId,
                    caption.id,
                    text,
                    fileName,
                    timestamp
                )

                // Only a successful reply pushes the prepared message to messageFlow. On failure,
                // a ReplyToMessageWriter keyed by caption.id is queued, with a null text replaced
                // by an empty string.
                if (result is EMResult.Success) {
                    messageChannel.send(message)
                } else {
                    localCache.secondaryRealm.write(
                        ReplyToMessageWriter(conversationId, caption.id, text ?: "", fileName, timestamp)
                    )
                    pendingRequestsManager.flush()
                }
            }
            message
        } else {
            // The offline path mirrors sendAttachment, with text passed where sendAttachment
            // passes fileName.
            localCache.insertMessage(
                conversationId,
                text,
                fileName,
                timestamp
            )
            pendingRequestsManager.flush()
            LocalCacheMessageRepository.prepareMediaMessage(localCache, conversationId, text, fileName, timestamp)
        }
    }
}
