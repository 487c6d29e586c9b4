// Stand-in for Firebase Auth's com.google.firebase.auth.PhoneAuthCredential (firebase-auth is not
// served on Maven Central): a verification id and the SMS code the user typed.
package com.google.firebase.auth

class PhoneAuthCredential internal constructor(
    internal val verificationId: String,
    val smsCode: String?,
) : AuthCredential() {
    override val provider: String get() = PhoneAuthProvider.PROVIDER_ID
    override val signInMethod: String get() = PhoneAuthProvider.PHONE_SIGN_IN_METHOD
}
