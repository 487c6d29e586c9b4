// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser (firebase-auth is not served on
// Maven Central): a phone-number account of the sign-in stand-in (FirebaseAuth.kt). Its ID tokens
// come from stubs.auth.IdTokens, which the backend stand-in verifies.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import stubs.auth.IdTokens

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    phoneNumber: String,
) {
    var phoneNumber: String = phoneNumber
        internal set

    private var token: GetTokenResult? = null

    val isAnonymous: Boolean get() = false

    val providerId: String get() = PhoneAuthProvider.PROVIDER_ID

    /** Fails with ERROR_USER_NOT_FOUND once the account was deleted. */
    fun reload(): Task<Void> = auth.complete { auth.requireAccount(this); null }

    /** A cached token until five minutes before it expires, unless forceRefresh. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = auth.complete {
        auth.requireAccount(this)
        val now = System.currentTimeMillis() / 1000
        val cached = token
        if (!forceRefresh && cached != null && cached.expirationTimestamp - now > 300) cached
        else GetTokenResult(IdTokens.issue(uid, this.phoneNumber, now), now + IdTokens.LIFETIME_SECONDS).also { token = it }
    }

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> = auth.complete {
        auth.requireAccount(this)
        auth.changePhoneNumber(this, credential)
        auth.resultFor(this)
    }

    fun updatePhoneNumber(credential: PhoneAuthCredential): Task<Void> = auth.complete {
        auth.requireAccount(this)
        auth.changePhoneNumber(this, credential)
        null
    }

    fun delete(): Task<Void> = auth.complete {
        auth.requireAccount(this)
        auth.deleteAccount(this)
        null
    }

    override fun equals(other: Any?) = other is FirebaseUser && other.uid == uid
    override fun hashCode() = uid.hashCode()
}
