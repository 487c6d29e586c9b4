/*
 * Pushes a fresh BlockedUserState onto errorEvents and takes no input.
 */
package app.auth

import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel

internal suspend fun LoginViewModel.requestDismiss() {
    errorEvents.emit(BlockedUserState())
}
