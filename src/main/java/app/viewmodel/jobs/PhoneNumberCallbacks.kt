/*
 * Turns two untyped callback arguments into view model events, so one class can act as either of
 * two callbacks, chosen by mode. Each invoke casts its arguments to the types its mode expects,
 * and arguments of any other type fail the cast and throw. Each emission is launched in
 * viewModelScope, so invoke returns at once and that work stops if the scope is cancelled. Results
 * reach phoneEvents through the helper jobs, or through PhoneNumberUpdate once the phone number
 * update completes.
 */
package app.viewmodel.jobs

import androidx.lifecycle.viewModelScope
import app.contacts.AuthResponse
import com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneNumberViewModel
import kotlinx.coroutines.launch
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken

// mode 0 handles a verification result, any other mode a sent code with its token
class PhoneNumberCallbacks(
    private val viewModel: UserProfileNewPhoneNumberViewModel,
    private val mode: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(firstArg: Any?, secondArg: Any?) {
        when (this.mode) {
            0 -> {
                // A null firstArg fails this cast; AuthResponse values other than SUCCESS and FAIL
                // reach the empty else branch and emit nothing.
                val authState = firstArg as AuthResponse
                val authCredential = secondArg as PhoneAuthCredential?
                when (authState) {
                    AuthResponse.SUCCESS -> {
                        // With a credential, the current user's phone number is updated with it
                        // and completion goes to the dispatch lambda. Without one, a reset is emitted.
                        if (authCredential != null) {
                            val firebaseAuth = this.viewModel.authManager.auth
                            val dispatchLambda = { granted: Boolean? -> this.viewModel.viewModelScope.launch { PhoneNumberUpdate(granted, this@PhoneNumberCallbacks.viewModel, authCredential)() } }
                            val firebaseUser = firebaseAuth.currentUser
                            // With no signed-in user, no update runs and nothing is emitted, not
                            // even a reset.
                            if (firebaseUser != null) {
                                val task = firebaseUser.updatePhoneNumber(authCredential)
                                task?.addOnCompleteListener { dispatchLambda(it.isSuccessful) }
                            }
                        } else {
                            this.viewModel.viewModelScope.launch {
                                newPhoneNumberNotifier(this@PhoneNumberCallbacks.viewModel)
                            }
                        }
                    }
                    
                    AuthResponse.FAIL -> {
                        this.viewModel.viewModelScope.launch {
                            newPhoneNumberClearer(this@PhoneNumberCallbacks.viewModel)
                        }
                    }
                    
                    else -> { }
                }
            }
            
            else -> {
                val text = firstArg as String
                // Mode 1 or any other non-zero mode expects a code string and a resend token.
                val authToken = secondArg as ForceResendingToken
                this.viewModel.viewModelScope.launch {
                    phoneCodeTokenEmitter(this@PhoneNumberCallbacks.viewModel, text, authToken)
                }
            }
        }
    }
}
