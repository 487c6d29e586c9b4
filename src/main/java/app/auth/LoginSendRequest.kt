/*
 * Reports a failed request by emitting an ErrorState that carries the phone on statusEvents.
 */
package app.auth

import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel

internal suspend fun LoginViewModel.sendRequest(phone: String?) {
    statusEvents.emit(ErrorState(phone))
}
