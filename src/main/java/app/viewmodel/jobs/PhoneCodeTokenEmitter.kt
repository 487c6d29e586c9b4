/*
 * Wraps the text and its resend token in a PhoneCodeSendRequest and emits it on phoneEvents.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneNumberViewModel
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken

suspend fun phoneCodeTokenEmitter(viewModel: UserProfileNewPhoneNumberViewModel, text: String, authToken: ForceResendingToken) {
    viewModel.phoneEvents.emit(PhoneCodeSendRequest(text, authToken))
}
