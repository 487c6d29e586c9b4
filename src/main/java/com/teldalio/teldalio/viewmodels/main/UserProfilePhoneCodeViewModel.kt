/*
 * Holds the phone code screen's state: the code the user types and two no-replay shared flows, one
 * for verify results and one for error messages.
 */
package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.viewmodel.jobs.PhoneSendResult
import kotlinx.coroutines.flow.MutableSharedFlow
import app.account.UserSessionRepository
import app.contacts.AuthManager
import app.cache.writes.SessionStorage

/**
 * firebaseService and sessionStorage are kept as private properties.
 */
class UserProfilePhoneCodeViewModel(application: Application,
                                    val userRepository: UserSessionRepository,
                                    private val firebaseService: AuthManager,
                                    private val sessionStorage: SessionStorage,
            
) : AndroidViewModel(application) {

    val verifyEvents = MutableSharedFlow<PhoneSendResult>()
    val errorEvents = MutableSharedFlow<String>()
    var verificationCode: String? = null
    /**
     * Exposes the private firebaseService read-only under another name, and each read returns that
     * same instance.
     */
    val authManager get() = firebaseService
}
