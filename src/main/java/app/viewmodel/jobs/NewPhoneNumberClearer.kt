/*
 * Emits a ResetSignal on phoneEvents; PhoneNumberCallbacks calls it on AuthResponse.FAIL.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneNumberViewModel

suspend fun newPhoneNumberClearer(viewModel: UserProfileNewPhoneNumberViewModel) {
    viewModel.phoneEvents.emit(ResetSignal())
}
