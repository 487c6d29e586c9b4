/*
 * Offers the user's chats and platform contacts as forward destinations, and starts
 * ForwardMessageJob against this view model. The job's outcome goes to sendEvents.
 */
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
import com.teldalio.teldalio.models.MessageForwardDestinations
import com.teldalio.teldalio.models.api.MyConversationsResponse
import com.teldalio.teldalio.utils.ContactsUtils

class ForwardMessageViewModel(application: Application,
                              context: Context,
                              val conversationRepository: MessageRepository,
                              val contactsRepository: ContactSyncRepository,
                              languageStore: LanguageStore,
                              sessionStorage: SessionStorage,
            
) : AndroidViewModel(application) {

    /**
     * Filled by loadItems. It is empty until then, and also after a failed contact lookup.
     */
    var contacts: List<Contact> = listOf()
    var selectedContacts: List<Contact> = listOf()
    var message: Message? = null
    /**
     * Starts as an error holding ForwardError, so an observer sees an error until loadItems posts
     * a result.
     */
    val resultState = MutableLiveData<EMResult<*>>(EMResult.Error(ForwardError()))
    // Whether the forward went out (ForwardMessageJob); the screen closes on it.
    val sendEvents = MutableSharedFlow<Boolean>()
    // The chats the message is forwarded to.
    val selectedChats = MutableStateFlow<List<Conversation>>(emptyList())

    fun sendMessages() {
        // Each call launches its own job in viewModelScope.
        viewModelScope.launch { ForwardMessageJob(this@ForwardMessageViewModel).run() }
    }

    // The destinations offered: the user's chats and the device contacts on the platform. A failed
    // chat load is posted as it came; a failed contact lookup offers the chats alone.
    suspend fun loadItems() {
        val conversations = conversationRepository.getMyConversations()
        if (conversations !is EMResult.Success) {
            // The failed result is posted unchanged and contacts is left as it was. Setting value
            // needs the main thread, so loadItems must be called from there.
            resultState.value = conversations
            return
        }
        // The contact lookup runs only after the chat load succeeds.
        val platformContacts = contactsRepository.contactsService.getPlatformContacts(ContactsUtils.instance.getContacts())
        contacts = (platformContacts as? EMResult.Success)?.data ?: listOf()
        // Both lists are copied into new mutable lists before they are posted.
        resultState.value = EMResult.Success(MessageForwardDestinations(
            (conversations.data as MyConversationsResponse).conversations.toMutableList(), contacts.toMutableList()))
    }
}
