/*
 * Unblocks a chat participant through the contacts service and passes the result to the screen
 * over events.
 */
package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.channels.Channel
import com.teldalio.teldalio.models.Contact
import com.teldalio.teldalio.utils.EMResult
import app.account.ContactSyncRepository
import app.cache.writes.SessionStorage

class ChatViewModel(application: Application,
                    context: Context,
                    private val contactsRepository: ContactSyncRepository,
                    sessionStorage: SessionStorage
) : AndroidViewModel(application) {
    // Results of unblocking the chat's participant.
    val events = Channel<EMResult<Boolean>>()

    /**
     * Suspends twice: first for the unblock request, then until a receiver takes the result from
     * the rendezvous channel.
     */
    suspend fun sendAutoMessage(contact: Contact) = events.send(contactsRepository.contactsService.unblockContact(contact))
}
