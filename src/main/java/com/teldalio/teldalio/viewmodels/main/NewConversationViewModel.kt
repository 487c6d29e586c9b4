package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.teldalio.teldalio.models.Conversation
import kotlinx.coroutines.channels.Channel
import app.call.PermissionCheckResult
import app.call.SubscriptionManager
import app.account.ContactSyncRepository
import app.account.MessageRepository
import com.teldalio.teldalio.models.User
import kotlinx.coroutines.flow.MutableSharedFlow
import com.teldalio.teldalio.models.Contact
import app.contacts.AuthManager
import app.cache.writes.LanguageStore
import app.cache.writes.SessionStorage
import app.viewmodel.jobs.NewConversationCreate
import com.teldalio.teldalio.models.api.CreateConversationResponse
import com.teldalio.teldalio.utils.EMResult
import kotlinx.coroutines.launch

/**
 * firebaseService and languageStore are plain parameters and are not kept after construction.
 */
class NewConversationViewModel(application: Application,
                               private val conversationRepository: MessageRepository,
                               val contactsRepository: ContactSyncRepository,
                               firebaseService: AuthManager,
                               languageStore: LanguageStore,
                               val sessionStorage: SessionStorage,
                               val subscriptionManager: SubscriptionManager
            
) : AndroidViewModel(application) {

    /**
     * The contacts offered (ContactsLoader). No value is set, so observers are not called until a
     * list is posted.
     */
    val conversationState = MutableLiveData<List<Contact>>()
    val contacts get() = conversationState
    // The conversation created with a contact's phone number (CreateConversationResultCollector).
    val errorEvents = Channel<EMResult<CreateConversationResponse?>>()
    val createEvents = Channel<EMResult<*>>()
    // The user picked to call, with their subscription check (NewConversationCreate).
    val loadEvents = MutableSharedFlow<Pair<User, PermissionCheckResult>>()

    /** Checks the subscription, then hands the user to the call screen (NewConversationCreate). */
    fun createConversation(user: User) {
        viewModelScope.launch { NewConversationCreate(this@NewConversationViewModel, user)() }
    }

    /** Opens (or creates) the conversation with this phone number; the result goes to errorEvents. */
    fun createConversation(phoneNumber: String) {
        viewModelScope.launch { errorEvents.send(conversationRepository.remoteApi.createConversation(phoneNumber)) }
    }
}
