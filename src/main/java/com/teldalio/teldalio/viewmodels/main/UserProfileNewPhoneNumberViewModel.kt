package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.channels.Channel
import app.account.UserSessionRepository
import app.contacts.AuthManager
import app.cache.writes.SessionStorage

/**
 * repository and sessionStorage are plain parameters and are not stored. Only firebaseService is
 * kept.
 */
class UserProfileNewPhoneNumberViewModel(application: Application,
                                         repository: UserSessionRepository,
                                         private val firebaseService: AuthManager,
                                         sessionStorage: SessionStorage,
            
) : AndroidViewModel(application) {

    /**
     * Boolean rendezvous channel: each send suspends until received.
     */
    val phoneEvents = Channel<Boolean>()
}
