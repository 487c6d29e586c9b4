/*
 * Stores username in pendingPhone first, then emits CodeSentState with it and the resend token on
 * verifyEvents.
 */
package app.auth

import com.teldalio.teldalio.viewmodels.authentication.LoginViewModel

internal suspend fun LoginViewModel.setUsername(username: String, credentials: com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken) {
    pendingPhone = username
    verifyEvents.emit(CodeSentState(username, credentials))
}
