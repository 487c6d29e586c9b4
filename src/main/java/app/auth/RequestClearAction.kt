/*
 * Pushes a fresh GenericErrorState onto errorEvents and takes no input.
 */
package app.auth

import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel

internal suspend fun LoginViewModel.requestClear() {
    errorEvents.emit(GenericErrorState())
}
