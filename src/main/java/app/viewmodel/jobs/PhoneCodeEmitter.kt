/*
 * Emits the given code string on the view model's errorEvents.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.UserProfilePhoneCodeViewModel

suspend fun phoneCodeEmitter(viewModel: UserProfilePhoneCodeViewModel, code: String) {
    viewModel.errorEvents.emit(code)
}
