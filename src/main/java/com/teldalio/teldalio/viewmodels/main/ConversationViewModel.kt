package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.channels.Channel
import app.call.SubscriptionManager
import app.account.FilesCache
import app.account.MessageRepository
import app.cache.writes.LanguageStore
import app.cache.writes.SessionStorage

class ConversationViewModel (application: Application,
                             val context: Context,
                             private val conversationRepository: MessageRepository,
                             private val filesRepository: FilesCache,
                             private val languageStore: LanguageStore,
                             val sessionStorage: SessionStorage,
                             private val subscriptionManager: SubscriptionManager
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
    val errorEvents = Channel<Unit>()
    val loadEvents = Channel<Unit>()
    val sendEvents = Channel<Unit>()
    val updateEvents = Channel<Unit>()
    val deleteEvents = Channel<Unit>()
    val mediaEvents = Channel<Unit>()
    val typingEvents = Channel<Unit>()
    val navigationEvents = Channel<Unit>()
}
