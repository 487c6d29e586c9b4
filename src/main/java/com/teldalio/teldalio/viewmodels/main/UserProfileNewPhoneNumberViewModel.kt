package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.fragment.app.FragmentActivity
import com.teldalio.teldalio.utils.Response
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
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

    val authManager get() = firebaseService
    // Kept in step with the country code picker's validation.
    var countryPhoneNumberFullyEntered = false
    // The verification id Firebase sends with the SMS code, or the error.
    val verificationIdLiveData = MutableSharedFlow<Response<String?>>(extraBufferCapacity = 1)

    fun verifyCountryPhoneNumberContinue(phone: String, activity: FragmentActivity) {
        if (!countryPhoneNumberFullyEntered) return
        verificationIdLiveData.tryEmit(Response.Loading)
        firebaseService.sendPhoneVerificationCode(phone, activity,
            { verificationId, _ -> verificationIdLiveData.tryEmit(Response.Success(verificationId)) },
            { message, error -> verificationIdLiveData.tryEmit(Response.Error(message ?: error.message)) })
    }
}
