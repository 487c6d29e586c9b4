package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.channels.Channel
import app.account.UserSessionRepository
import app.contacts.AuthManager
import app.cache.writes.SessionStorage

class UserProfileNewPhoneCodeViewModel(application: Application,
                                       private val repository: UserSessionRepository,
                                       private val firebaseService: AuthManager,
                                       sessionStorage: SessionStorage
) : AndroidViewModel(application) {

    /**
     * Carries a Boolean with each event. A send suspends until the screen receives it.
     */
    val codeEvents = Channel<Boolean>()
    /**
     * Null until a code is entered.
     */
    var verificationCode: String? = null
}
