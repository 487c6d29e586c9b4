/*
 * Runs block and unblock requests for one contact through the contacts service and hands each
 * result to the screen over a channel. contact must be set before either call.
 */
package com.teldalio.teldalio.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import app.account.ContactSyncRepository
import app.cache.writes.SessionStorage
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.EMResult

class UserDetailsViewModel(application: Application,
                           context: Context,
                           private val contactsRepository: ContactSyncRepository,
                           sessionStorage: SessionStorage,
) : AndroidViewModel(application) {

    /**
     * Both channels are rendezvous channels. A send waits in its coroutine until the screen
     * receives. If nobody receives before the view model is cleared, viewModelScope cancels that
     * coroutine.
     */
    val nameEvents = Channel<EMResult<*>>()
    val saveEvents = Channel<EMResult<*>>()

    // The contact shown, set by UserDetailsFragment from its "user" argument.
    lateinit var contact: Contact

    // Block results go to nameEvents, unblock results to saveEvents.
    fun blockContact() {
        // As with any lateinit, reading contact before it is assigned throws
        // UninitializedPropertyAccessException.
        viewModelScope.launch { nameEvents.send(contactsRepository.contactsService.blockContact(contact)) }
    }

    fun unblockContact() {
        viewModelScope.launch { saveEvents.send(contactsRepository.contactsService.unblockContact(contact)) }
    }
}
