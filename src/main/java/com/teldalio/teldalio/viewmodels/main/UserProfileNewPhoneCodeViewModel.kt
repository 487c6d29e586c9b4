package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel.jobs.PhoneCodeFlagReset
import app.viewmodel.jobs.PhoneCodeVerify
import com.teldalio.teldalio.utils.Response
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.account.UserSessionRepository
import app.contacts.AuthManager
import app.cache.writes.SessionStorage

class UserProfileNewPhoneCodeViewModel(application: Application,
                                       val repository: UserSessionRepository,
                                       val firebaseService: AuthManager,
                                       private val sessionStorage: SessionStorage
) : AndroidViewModel(application) {

    /**
     * Carries a Boolean with each event: whether the phone number was updated.
     */
    val codeEvents = MutableSharedFlow<Boolean>()
    val authCredentialLiveData get() = codeEvents.map<Boolean, Response<Boolean>> { Response.Success(it) }
    /**
     * Null until a code is entered.
     */
    var verificationCode: String? = null

    /**
     * The session's token names the phone number: once the number is changed, a fresh token goes
     * into the session before the user is fetched again.
     */
    fun onPhoneNumberUpdated(success: Boolean) {
        val user = firebaseService.auth.currentUser
        if (!success || user == null) return verify(success)
        user.getIdToken(true).addOnCompleteListener { task ->
            if (task.isSuccessful) sessionStorage.saveAccessToken(task.result.token)
            verify(true)
        }
    }

    private fun verify(success: Boolean) {
        viewModelScope.launch { PhoneCodeVerify(this@UserProfileNewPhoneCodeViewModel, success)() }
    }

    suspend fun onVerificationIdMissing() = PhoneCodeFlagReset(this)()
}
