/*
 * Refetches the current user, then emits the given success flag on codeEvents.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.UserProfileNewPhoneCodeViewModel

class PhoneCodeVerify(
    private val viewModel: UserProfileNewPhoneCodeViewModel,
    private val success: Boolean?
) {

    suspend operator fun invoke() {
        viewModel.repository.fetchCurrentUser()
        // A null success is emitted as false, and only after the fetch completes.
        viewModel.codeEvents.emit(success ?: false)
    }
}
