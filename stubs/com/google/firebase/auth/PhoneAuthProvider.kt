// Stand-in for Firebase Auth's com.google.firebase.auth.PhoneAuthProvider (firebase-auth is not
// served on Maven Central). verifyPhoneNumber makes a 6-digit code and, in place of the SMS, logs it
// (tag FirebaseAuthStandIn, and standard output) so that a person running the app can read it; a
// test number set with FirebaseAuthSettings.setAutoRetrievedSmsCodeForPhoneNumber gets its fixed
// code, auto-retrieved two seconds after it is sent, as a device reads an SMS. The code is checked on sign-in (FirebaseAuth.signInWithCredential).
package com.google.firebase.auth

import android.os.Handler
import android.os.Looper
import com.google.firebase.FirebaseException

class PhoneAuthProvider private constructor() {
    /** Lets verifyPhoneNumber send a new code for a number it already sent one to. */
    class ForceResendingToken internal constructor(internal val verificationId: String)

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(exception: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
        open fun onCodeAutoRetrievalTimeOut(verificationId: String) {}
    }

    companion object {
        const val PROVIDER_ID = "phone"
        const val PHONE_SIGN_IN_METHOD = "phone"

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
            PhoneAuthCredential(verificationId, smsCode)

        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            val callbacks = options.callbacks!!
            val main = Handler(Looper.getMainLooper())
            val phone = options.phoneNumber!!
            val verification = try {
                options.firebaseAuth.startVerification(phone, options.forceResendingToken)
            } catch (e: FirebaseException) {
                main.post { callbacks.onVerificationFailed(e) }
                return
            }
            android.util.Log.i("FirebaseAuthStandIn", "Verification code for $phone: ${verification.code}")
            println("FirebaseAuthStandIn: verification code for $phone: ${verification.code}")
            val token = ForceResendingToken(verification.id)
            main.post { callbacks.onCodeSent(verification.id, token) }
            if (verification.autoRetrieved) {
                main.postDelayed({ callbacks.onVerificationCompleted(PhoneAuthCredential(verification.id, verification.code)) }, 2000)
            }
            main.postDelayed({ callbacks.onCodeAutoRetrievalTimeOut(verification.id) }, options.timeoutMillis)
        }
    }
}
