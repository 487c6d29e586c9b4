/*
 * Emits a ResetSignal on phoneEvents; PhoneNumberCallbacks calls it on SUCCESS without a
 * credential.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneNumberViewModel

suspend fun newPhoneNumberNotifier(viewModel: UserProfileNewPhoneNumberViewModel) {
    viewModel.phoneEvents.emit(ResetSignal())
}
