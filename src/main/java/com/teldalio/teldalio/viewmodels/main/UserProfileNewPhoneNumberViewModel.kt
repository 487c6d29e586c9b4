package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.fragment.app.FragmentActivity
import com.teldalio.teldalio.utils.Response
import app.viewmodel.jobs.PhoneCodeSendRequest
import app.viewmodel.jobs.PhoneSendResult
import app.viewmodel.jobs.PhoneNumberCallbacks
import app.contacts.AuthResponse
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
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
     * Results of sending the code (PhoneCodeSendRequest, or ResetSignal on failure).
     */
    val phoneEvents = MutableSharedFlow<PhoneSendResult>()

    val authManager get() = firebaseService
    // Kept in step with the country code picker's validation.
    var countryPhoneNumberFullyEntered = false
    // The verification id Firebase sends with the SMS code, or the error.
    private val loading = MutableSharedFlow<Response<String?>>(extraBufferCapacity = 1)
    val verificationIdLiveData = merge(loading, phoneEvents.map<PhoneSendResult, Response<String?>> {
        if (it is PhoneCodeSendRequest) Response.Success(it.verificationId) else Response.Error("Failed to send code")
    })

    fun verifyCountryPhoneNumberContinue(phone: String, activity: FragmentActivity) {
        if (!countryPhoneNumberFullyEntered) return
        loading.tryEmit(Response.Loading)
        // A sent code goes to PhoneNumberCallbacks' code branch, a failure to its result branch.
        firebaseService.sendPhoneVerificationCode(phone, activity, PhoneNumberCallbacks(this, 1)) { _, _ ->
            PhoneNumberCallbacks(this, 0).invoke(AuthResponse.FAIL, null)
        }
    }
}
