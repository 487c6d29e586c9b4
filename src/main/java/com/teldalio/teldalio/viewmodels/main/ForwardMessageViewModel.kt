package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.utils.EMResult
import jobs.ForwardError
import androidx.lifecycle.viewModelScope
import app.viewmodel.jobs.ForwardMessageJob
import com.teldalio.teldalio.models.Conversation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.account.ContactSyncRepository
import app.account.MessageRepository
import app.cache.writes.LanguageStore
import app.cache.writes.SessionStorage

class ForwardMessageViewModel(application: Application,
                              context: Context,
                              val conversationRepository: MessageRepository,
                              val contactsRepository: ContactSyncRepository,
                              languageStore: LanguageStore,
                              sessionStorage: SessionStorage,
            
) : AndroidViewModel(application) {

    /**
     * Both lists start empty rather than null.
     */
    var contacts: List<Contact> = listOf()
    var selectedContacts: List<Contact> = listOf()
    var message: Message? = null
    /**
     * Starts as an error holding ForwardError, so observers see an error state before any forward
     * runs.
     */
    val resultState = MutableLiveData<EMResult<*>>(EMResult.Error(ForwardError()))
    // Whether the forward went out (ForwardMessageJob); the screen closes on it.
    val sendEvents = MutableSharedFlow<Boolean>()
    // The chats the message is forwarded to.
    val selectedChats = MutableStateFlow<List<Conversation>>(emptyList())

    fun sendMessages() {
        viewModelScope.launch { ForwardMessageJob(this@ForwardMessageViewModel).run() }
    }
}
