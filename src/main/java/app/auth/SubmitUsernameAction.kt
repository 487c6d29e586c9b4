/*
 * Passes verifyEvents and two nulls to launchLogin when username is non-null, without the username
 * itself; a null username emits ErrorState(null) instead.
 */
package app.auth

import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel
import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel.Companion.launchLogin

internal suspend fun LoginViewModel.submitUsername(username: String?) {
    if (username != null) {
        launchLogin(verifyEvents, null, null)
    } else {
        verifyEvents.emit(ErrorState(username))
    }
}
