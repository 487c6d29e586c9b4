package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.channels.Channel
import app.account.UserSessionRepository
import app.contacts.AuthManager
import app.cache.writes.SessionStorage

/**
 * repository is a plain parameter and is not stored. firebaseService and sessionStorage are kept
 * as private properties.
 */
class UserProfilePhoneCodeViewModel(application: Application,
                                    repository: UserSessionRepository,
                                    private val firebaseService: AuthManager,
                                    private val sessionStorage: SessionStorage,
            
) : AndroidViewModel(application) {

    val verifyEvents = Channel<Unit>()
    val errorEvents = Channel<Unit>()
    /**
     * Null until a code is entered.
     */
    var verificationCode: String? = null
}
