package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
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

/**
 * firebaseService and languageStore are plain parameters and are not kept after construction.
 */
class NewConversationViewModel(application: Application,
                               private val conversationRepository: MessageRepository,
                               val contactsRepository: ContactSyncRepository,
                               firebaseService: AuthManager,
                               languageStore: LanguageStore,
                               private val sessionStorage: SessionStorage,
                               val subscriptionManager: SubscriptionManager
            
) : AndroidViewModel(application) {

    /**
     * The contacts offered (ContactsLoader). No value is set, so observers are not called until a
     * list is posted.
     */
    val conversationState = MutableLiveData<List<Contact>>()
    val contacts get() = conversationState
    val errorEvents = Channel<Unit>()
    val createEvents = Channel<Unit>()
    // The user picked to call, with their subscription check (NewConversationCreate).
    val loadEvents = MutableSharedFlow<Pair<User, PermissionCheckResult>>()
}
