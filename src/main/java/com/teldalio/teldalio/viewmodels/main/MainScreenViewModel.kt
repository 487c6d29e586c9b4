package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.main.MainScreenBaseUIState.MainScreenStatus
import com.teldalio.teldalio.managers.PendingRequestsManager
import app.call.SupportedLanguagesLoader
import app.account.MessageRepository
import app.account.UserSessionRepository
import app.contacts.CallSocketClient
import app.cache.writes.LanguageStore
import app.cache.writes.SessionStorage

/**
 * websocketService, sessionStorage and settingsRepository are public. audioLanguagesManager is only
 * a constructor parameter and is not stored.
 */
class MainScreenViewModel(application: Application,
                          val websocketService: CallSocketClient,
                          private val pendingRequestsManager: PendingRequestsManager,
                          audioLanguagesManager: SupportedLanguagesLoader,
                          private val conversationRepository: MessageRepository,
                          private val repository: UserSessionRepository,
                          val sessionStorage: SessionStorage,
                          val settingsRepository: LanguageStore
            
) : AndroidViewModel(application) {

    /**
     * Rendezvous channel: each send suspends until received.
     */
    val events = Channel<Unit>()

    /**
     * The outcome of the last getConversations: LOADING while it runs, then SUCCESS or FAILED.
     */
    val conversationListStatus = MutableLiveData<MainScreenStatus>()

    /**
     * loadConversation's results, kept until the fragment collects them
     * (MainScreenConversationResultHandler opens the conversation).
     */
    val conversationResults = Channel<EMResult<*>>(Channel.UNLIMITED)

    /**
     * Opens the socket; MainScreenFragment.onStop cancels its job and closes the session.
     */
    fun connectWebsocket() = websocketService.connect()

    /**
     * Fetches the conversations into the local cache. getMyConversations answers with the cached
     * list when the backend can't be reached, so FAILED means neither had one. Both callers pass
     * false for reload; the backend is asked every time either way.
     */
    fun getConversations(reload: Boolean) {
        conversationListStatus.value = MainScreenStatus.LOADING
        viewModelScope.launch {
            conversationListStatus.value = when (conversationRepository.getMyConversations()) {
                is EMResult.Success -> MainScreenStatus.SUCCESS
                is EMResult.Error -> MainScreenStatus.FAILED
            }
        }
    }

    /**
     * Fetches one conversation (e.g. from a notification's "conversation_id") for the fragment to
     * open.
     */
    fun loadConversation(conversationId: String) {
        viewModelScope.launch {
            conversationResults.send(conversationRepository.remoteApi.getConversation(conversationId))
        }
    }
}
