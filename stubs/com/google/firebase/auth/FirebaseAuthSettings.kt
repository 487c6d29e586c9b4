// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthSettings (firebase-auth is not
// served on Maven Central): the test phone numbers whose SMS code is fixed and auto-retrieved.
package com.google.firebase.auth

class FirebaseAuthSettings internal constructor() {
    internal val autoRetrievedCodes = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun setAutoRetrievedSmsCodeForPhoneNumber(phoneNumber: String?, smsCode: String?) {
        if (phoneNumber == null || smsCode == null) return
        autoRetrievedCodes[phoneNumber] = smsCode
    }
}
