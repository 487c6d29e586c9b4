/*
 * Emits on verifyEvents a ResponseUpdate wrapping the credential when one is present, and
 * otherwise a ResetSignal.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.UserProfilePhoneCodeViewModel
import com.google.firebase.auth.PhoneAuthCredential

suspend fun phoneCodeResultHandler(response: PhoneAuthCredential?, viewModel: UserProfilePhoneCodeViewModel) {
    if (response != null) {
        viewModel.verifyEvents.emit(ResponseUpdate(response))
    } else {
        viewModel.verifyEvents.emit(ResetSignal())
    }
}
