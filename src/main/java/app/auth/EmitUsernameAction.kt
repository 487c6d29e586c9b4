/*
 * Emits ErrorState with the given username on verifyEvents, as submitUsername does for null.
 */
package app.auth

import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel

internal suspend fun LoginViewModel.emitUsername(username: String?) {
    verifyEvents.emit(ErrorState(username))
}
