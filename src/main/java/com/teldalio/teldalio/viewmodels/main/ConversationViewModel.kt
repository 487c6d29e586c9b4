package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.utils.EMResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.call.PermissionCheckResult
import com.teldalio.teldalio.models.User
import java.io.File
import java.time.Instant
import app.call.SubscriptionManager
import app.account.FilesCache
import app.account.MessageRepository
import app.cache.writes.LanguageStore
import app.cache.writes.SessionStorage
import app.viewmodel.jobs.MessageFetch
import app.viewmodel.jobs.MessageLoad
import app.viewmodel.jobs.MessageSend
import app.viewmodel.jobs.pageMessagesLoader
import app.viewmodel.jobs.sendAttachmentMessage

class ConversationViewModel (application: Application,
                             val context: Context,
                             val conversationRepository: MessageRepository,
                             val filesRepository: FilesCache,
                             private val languageStore: LanguageStore,
                             val sessionStorage: SessionStorage,
                             val subscriptionManager: SubscriptionManager
) : AndroidViewModel(application) {
    var draftMessage: String?= null
    var isLoading: Boolean = false
    var isSending: Boolean = false
    /**
     * offset starts at 0 and isLoading at false. Both are plain vars with no synchronisation.
     */
    var offset: Int = 0

    /**
     * Unit rendezvous channels: each send suspends until the screen receives it.
     */
    val events = Channel<Unit>()
    val errorEvents = MutableSharedFlow<Message>()
    val loadEvents = Channel<Unit>()
    val sendEvents = MutableSharedFlow<Pair<EMResult<*>, Boolean>>()
    val updateEvents = Channel<Unit>()
    val deleteEvents = Channel<Unit>()
    val mediaEvents = Channel<Unit>()
    val typingEvents = MutableSharedFlow<Message?>()
    val navigationEvents = Channel<Unit>()

    // Results of the conversation jobs, typed as they emit them: sent replies, deleted messages
    // (removeMessage), the feedback request done (ConversationSync), a downloaded document
    // (DownloadDocumentAndEmit), a user with the subscription check (LoadUserAndPublish). Edits and
    // reactions go to errorEvents, sent messages to typingEvents and loaded pages with their reload flag to
    // sendEvents (RefreshMessagesAndReport).
    val callEvents = MutableSharedFlow<Message?>()
    val scrollEvents = MutableSharedFlow<Message>()
    val attachmentEvents = MutableSharedFlow<Unit?>()
    val readEvents = MutableSharedFlow<File?>()
    val uiEvents = MutableSharedFlow<Pair<User, PermissionCheckResult>>()
    // Message count of the last successful load (RefreshMessagesAndReport).
    var retryCount = 0
    var isError = false
    val isLoadingMore = MutableStateFlow(false)
    val conversation = MutableStateFlow<Conversation?>(null)
    // The screen's names for them.
    val items get() = sendEvents
    val uiState get() = readEvents
    val userSyncStatus get() = uiEvents
    val profileSyncStatus get() = callEvents
    val chatSyncStatus get() = attachmentEvents
    val chatUpdateFailed get() = errorEvents
    // Loaded pages are marked read where they are shown (ConversationMessagesCollector), and a message
    // arriving in this conversation reloads it, so no other list is left to mark: marking the loaded
    // pages here as well sent each read mark twice.
    val readMessages = emptyFlow<List<Message>>()
    val messageSyncStatus = conversationRepository.messageFlow.map { it.conversationId.toString() }.filter { it == draftMessage }

    // A reaction (the options overlays' only caller) replaces the message's reaction.
    suspend fun updateMessage(conversationId: Int, messageId: Int, content: String) = MessageFetch(this, conversationId, messageId, content)()

    suspend fun removeMessage(conversationId: Int, messageId: Int) = MessageLoad(this, conversationId, messageId)()

    suspend fun readMessage(conversationId: Int, messageId: Int) = pageMessagesLoader(this, conversationId, messageId)

    suspend fun addSendMessageTo(conversationId: Int, text: String?, uri: Uri?, sentAt: Instant?) =
        MessageSend(this, conversationId, text, uri, sentAt ?: Instant.now())()

    // A reply needs the message it answers.
    suspend fun addtSendAttachmentMessageTo(conversationId: Int, message: Message?, text: String?, uri: Uri?, sentAt: Instant?) {
        sendAttachmentMessage(this, conversationId, message ?: return, text, uri, sentAt ?: Instant.now())
    }
}
