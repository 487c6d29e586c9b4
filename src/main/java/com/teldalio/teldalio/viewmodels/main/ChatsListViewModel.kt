/*
 * Listens to the call socket as a CallStateObserver and keeps the conversation list for the chats
 * screen. An incoming message goes to processMessage and a socket connect goes to
 * syncChatsOnConnect, each in its own viewModelScope coroutine. ChatsListNonTeldalioCheck fills
 * chatsList.
 */
package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import app.callhistory.ConversationListItem
import app.callhistory.ListEntry
import app.viewmodel.jobs.ChatsListNonTeldalioCheck
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldalio.teldalio.models.Conversation
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.api.calls.CallMessage
import com.teldalio.teldalio.models.api.calls.CallStateUpdateMessage
import jobs.processMessage
import jobs.syncChatsOnConnect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.account.MessageRepository
import app.contacts.CallSocketClient
import app.contacts.CallStateObserver
import app.cache.writes.LanguageStore
import app.cache.writes.SessionStorage

class ChatsListViewModel(
    application: Application,
    val conversationRepository: MessageRepository,
    languageStore: LanguageStore,
    sessionStorage: SessionStorage,
    val websocketService: CallSocketClient
) : AndroidViewModel(application), CallStateObserver {

    /**
     * Starts without a value. conversations and allConversations are other views of this same
     * LiveData.
     */
    val chatsList = MutableLiveData<MutableList<Conversation>>()
    /**
     * These shared flows have no replay and no buffer, so an emit waits for collectors and is lost
     * when none are collecting.
     */
    val loadEvents = MutableSharedFlow<Boolean>()
    val errorEvents = MutableSharedFlow<Boolean>()
    val updateChatEvents = MutableSharedFlow<Message>()
    var onChatSelected: ((Conversation) -> Unit)? = null
    val conversations get() = chatsList
    /**
     * Each read builds a new flow. A collector first gets the current list, if one is set, and
     * then later updates.
     */
    val allConversations get() = chatsList.asFlow()

    // Loads the conversations from the server into chatsList (ChatsListNonTeldalioCheck).
    suspend fun loadConversations() = ChatsListNonTeldalioCheck(this)()

    fun onSelection(item: ListEntry) {
        // Other ListEntry kinds are ignored, and so is any selection made while onChatSelected is
        // null.
        if (item is ConversationListItem) onChatSelected?.invoke(item.conversation)
    }

    override fun onMessage(message: Message) {
        // Each message gets its own coroutine, and that work is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            processMessage(message)
        }
    }

    override fun onCallMessage(message: CallMessage) {
    }

    override fun onCallStateUpdate(message: CallStateUpdateMessage) {
    }

    override fun onConnected() {
        viewModelScope.launch {
            syncChatsOnConnect()
        }
    }
}
