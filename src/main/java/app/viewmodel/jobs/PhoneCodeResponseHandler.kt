/*
 * Serves as a two-argument callback for phone verification and picks its branch by mode. Each
 * branch casts its arguments, so an argument of the wrong type throws a ClassCastException.
 * Suspend work runs in the view model's scope, and the callback returns Unit.
 */
package app.viewmodel.jobs

import androidx.lifecycle.viewModelScope
import com.teldalio.teldalio.viewmodels.main.UserProfilePhoneCodeViewModel
import app.contacts.AuthResponse
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

// Mode 0 handles a verification response, any other mode a sent verification code.
class PhoneCodeResponseHandler(
    private val viewModel: UserProfilePhoneCodeViewModel,
    private val mode: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (mode) {
            0 -> {
                val response = first as AuthResponse
                val credential = second as PhoneAuthCredential?
                when (response.ordinal) {
                    0 -> viewModel.viewModelScope.launch {
                        phoneCodeResultHandler(credential, viewModel)
                    }
                    1 -> viewModel.viewModelScope.launch {
                        phoneCodeClearer(viewModel)
                    }
                }
            }
            else -> {
                val s = first as String
                val token = second as PhoneAuthProvider.ForceResendingToken
                // The code is stored before the launch, so it is already set when verifyEvents
                // delivers the request.
                viewModel.verificationCode = s
                viewModel.viewModelScope.launch {
                    viewModel.verifyEvents.emit(PhoneCodeSendRequest(s, token))
                }
            }
        }
        return kotlin.Unit
    }
}
