package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.channels.Channel
import com.teldalio.teldalio.managers.PendingRequestsManager
import app.call.SupportedLanguagesLoader
import app.account.MessageRepository
import app.account.UserSessionRepository
import app.contacts.CallSocketClient
import app.cache.writes.LanguageStore
import app.cache.writes.SessionStorage

/**
 * websocketService and sessionStorage are public. audioLanguagesManager is only a constructor
 * parameter and is not stored.
 */
class MainScreenViewModel(application: Application,
                          val websocketService: CallSocketClient,
                          private val pendingRequestsManager: PendingRequestsManager,
                          audioLanguagesManager: SupportedLanguagesLoader,
                          private val conversationRepository: MessageRepository,
                          private val repository: UserSessionRepository,
                          val sessionStorage: SessionStorage,
                          private val languageStore: LanguageStore
            
) : AndroidViewModel(application) {

    /**
     * Rendezvous channel: each send suspends until received.
     */
    val events = Channel<Unit>()
}
