/*
 * Records the phone as pendingPhone before emitting CodeSentState, so the value is already set
 * when collectors react.
 */
package app.auth

import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken as AuthToken

internal suspend fun LoginViewModel.storeTokenEvent(phone: String, token: AuthToken) {
    pendingPhone = phone
    statusEvents.emit(CodeSentState(phone, token))
}
