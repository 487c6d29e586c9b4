/*
 * Pushes a fresh GenericErrorState onto errorEvents, the same event requestClear emits.
 */
package app.auth

import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel

internal suspend fun LoginViewModel.requestRefresh() {
    errorEvents.emit(GenericErrorState())
}
