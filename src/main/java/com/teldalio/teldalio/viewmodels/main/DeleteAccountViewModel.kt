package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.channels.Channel
import app.account.UserSessionRepository
import app.contacts.AuthManager
import app.cache.writes.LocalCache
import app.cache.writes.SessionStorage

class DeleteAccountViewModel(application: Application,
                             private val firebaseService: AuthManager,
                             private val repository: UserSessionRepository,
                             private val sessionStorage: SessionStorage,
                             private val localCache: LocalCache
                
) : AndroidViewModel(application) {

    /**
     * Rendezvous channel: an event sent before the screen collects waits instead of being dropped.
     */
    val deleteEvents = Channel<Unit>()
}
