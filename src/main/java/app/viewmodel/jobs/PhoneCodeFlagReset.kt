/*
 * Emits false on the phone code view model's codeEvents and does no other work.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneCodeViewModel

class PhoneCodeFlagReset(
    private val viewModel: UserProfileNewPhoneCodeViewModel
) {

    suspend operator fun invoke() {
        viewModel.codeEvents.emit(false)
    }
}
