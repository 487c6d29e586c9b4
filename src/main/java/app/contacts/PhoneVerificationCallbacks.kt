package app.contacts

import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthProvider
import com.teldalio.teldalio.utils.EMResult

/**
 * Phone verification callbacks of the login screens ([mode] 0: first request, 1: resend). A sent
 * code goes to [onCodeSent] with its verification id and resend token. An automatic verification
 * signs in, keeps the ID token in the session and reports SUCCESS or FAIL to [onResponse]; a failed verification reports FAIL with the
 * error message.
 */
class PhoneVerificationCallbacks(
    private val authManager: AuthManager,
    private val onResponse: (Any?, Any?) -> Unit,
    private val onCodeSent: (Any?, Any?) -> Unit,
    val mode: Int,
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
        onCodeSent.invoke(verificationId, token)
    }

    override fun onVerificationFailed(exception: FirebaseException) {
        onResponse(AuthResponse.FAIL, exception.message)
    }

    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        authManager.signInWithCredential(credential) { result ->
            val user = (result as? EMResult.Success<*>)?.data as? FirebaseUser
            if (user == null) {
                onResponse(AuthResponse.FAIL, authManager.auth.currentUser?.phoneNumber)
                return@signInWithCredential
            }
            // As with a typed code: the user's ID token, the backend's access token, is saved before the user is looked up.
            user.getIdToken(false).addOnCompleteListener { task ->
                authManager.saveAccessToken(if (task.isSuccessful) task.result.token else null)
                onResponse(AuthResponse.SUCCESS, user.phoneNumber)
            }
        }
    }
}
