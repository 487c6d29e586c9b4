package com.teldalio.teldalio.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.channels.Channel
import app.account.ContactSyncRepository
import app.cache.writes.SessionStorage

class UserDetailsViewModel(application: Application,
                           context: Context,
                           private val contactsRepository: ContactSyncRepository,
                           sessionStorage: SessionStorage,
) : AndroidViewModel(application) {

    /**
     * Rendezvous channels: each send suspends until a receiver takes the event, so no event is
     * buffered or dropped.
     */
    val nameEvents = Channel<Unit>()
    val saveEvents = Channel<Unit>()
}
