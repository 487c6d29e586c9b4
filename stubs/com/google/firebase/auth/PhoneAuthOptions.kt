// Stand-in for Firebase Auth's com.google.firebase.auth.PhoneAuthOptions (firebase-auth is not
// served on Maven Central): what PhoneAuthProvider.verifyPhoneNumber is asked to do.
package com.google.firebase.auth

import android.app.Activity
import java.util.concurrent.TimeUnit

class PhoneAuthOptions private constructor(builder: Builder) {
    val firebaseAuth: FirebaseAuth = builder.auth
    val phoneNumber: String? = builder.phoneNumber
    val timeoutMillis: Long = builder.timeoutMillis
    val activity: Activity? = builder.activity
    val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = builder.callbacks
    val forceResendingToken: PhoneAuthProvider.ForceResendingToken? = builder.forceResendingToken

    class Builder(internal val auth: FirebaseAuth) {
        internal var phoneNumber: String? = null
        internal var timeoutMillis = 0L
        internal var activity: Activity? = null
        internal var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null
        internal var forceResendingToken: PhoneAuthProvider.ForceResendingToken? = null

        fun setPhoneNumber(phoneNumber: String): Builder = apply { this.phoneNumber = phoneNumber }
        fun setTimeout(timeout: Long, unit: TimeUnit): Builder = apply { timeoutMillis = unit.toMillis(timeout) }
        fun setActivity(activity: Activity): Builder = apply { this.activity = activity }
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks): Builder = apply { this.callbacks = callbacks }
        fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken): Builder = apply { forceResendingToken = token }

        /**
         * Firebase's builder also takes multi-factor settings (setMultiFactorSession,
         * setMultiFactorHint); this stub has neither, so every build here requires a phone number.
         */
        fun build(): PhoneAuthOptions {
            requireNotNull(phoneNumber) { "You must specify a phone number" }
            requireNotNull(callbacks) { "You must specify callbacks on your PhoneAuthOptions" }
            require(timeoutMillis in 0..120_000) { "We only support 0-120 seconds for sms-auto-retrieval timeout" }
            return PhoneAuthOptions(this)
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth): Builder = Builder(auth)
    }
}
