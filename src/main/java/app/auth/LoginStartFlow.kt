/*
 * When a phone is known, starts the login with launchLogin and passes it the status and loading
 * event streams. A null phone instead emits an ErrorState holding null.
 */
package app.auth

import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel
import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel.Companion.launchLogin

internal suspend fun LoginViewModel.startFlow(phone: String?) {
    if (phone != null) {
        launchLogin(
            statusEvents,
            null,
            loadingEvents
        )
    } else {
        statusEvents.emit(ErrorState(phone))
    }
}
