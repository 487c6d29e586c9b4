package app.contacts

import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider

/**
 * Hands the outcome of AuthManager.sendPhoneVerificationCode to its two callbacks: the
 * verification id and resend token once the code is sent, or the error code and the exception.
 * An automatic verification is not handed on: the user types the code.
 */
class VerificationStateCallbacks(
    private val onCodeSent: (String, PhoneAuthProvider.ForceResendingToken) -> Unit,
    private val onFail: (String?, FirebaseException) -> Unit,
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
        onCodeSent.invoke(verificationId, token)
    }

    override fun onVerificationFailed(exception: FirebaseException) {
        onFail((exception as? FirebaseAuthException)?.errorCode, exception)
    }

    override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
}
