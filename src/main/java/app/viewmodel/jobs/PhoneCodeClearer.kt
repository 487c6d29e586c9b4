/*
 * Emits a ResetSignal on the given view model's verifyEvents.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.UserProfilePhoneCodeViewModel

suspend fun phoneCodeClearer(viewModel: UserProfilePhoneCodeViewModel) {
    viewModel.verifyEvents.emit(ResetSignal())
}
