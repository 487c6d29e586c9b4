/*
 * Pushes a fresh InvalidCodeState onto errorEvents and takes no input.
 */
package app.auth

import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel

internal suspend fun LoginViewModel.requestForm() {
    errorEvents.emit(InvalidCodeState())
}
