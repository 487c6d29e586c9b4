// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (phone sign-in; firebase-auth
// is not served on Maven Central). A plain in-process sign-in service: verifyPhoneNumber
// (PhoneAuthProvider) makes and logs a code, signInWithCredential checks it, and the signed-in
// FirebaseUser issues ID tokens (stubs.auth.IdTokens) that the backend stand-in accepts. Only the
// members the app calls. Tasks complete at once; their listeners run on the main thread, as with
// the real SDK.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.security.SecureRandom
import java.util.UUID

class FirebaseAuth private constructor() {
    internal class Verification(val id: String, val phoneNumber: String, val code: String, val autoRetrieved: Boolean, val expiresAt: Long)

    /**
     * Accounts live only in this object's memory and are lost when the process ends, whereas
     * Firebase Auth keeps them on its servers.
     */
    private val accounts = mutableMapOf<String, FirebaseUser>() // phone number -> account
    private val verifications = mutableMapOf<String, Verification>()
    private val random = SecureRandom()

    val firebaseAuthSettings = FirebaseAuthSettings()

    /**
     * Starts as null in every process, whereas Firebase Auth keeps the signed-in user on the
     * device across app restarts.
     */
    @get:Synchronized
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = complete {
        val phone = checkCode(credential)
        val user = synchronized(this) {
            accounts.getOrPut(phone) { FirebaseUser(this, UUID.randomUUID().toString().replace("-", ""), phone) }
                .also { currentUser = it }
        }
        resultFor(user)
    }

    @Synchronized
    fun signOut() {
        currentUser = null
    }

    // ---- the stand-in's service side ----

    @Synchronized
    internal fun startVerification(phoneNumber: String, resend: PhoneAuthProvider.ForceResendingToken?): Verification {
        if (!PHONE.matches(phoneNumber)) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.")
        }
        resend?.let { verifications.remove(it.verificationId) }
        val fixed = firebaseAuthSettings.autoRetrievedCodes[phoneNumber]
        val code = fixed ?: (100000 + random.nextInt(900000)).toString()
        val verification = Verification(UUID.randomUUID().toString(), phoneNumber, code, fixed != null, System.currentTimeMillis() + CODE_LIFETIME_MILLIS)
        verifications[verification.id] = verification
        return verification
    }

    /** The phone number a credential proves; its verification is used up. */
    @Synchronized
    private fun checkCode(credential: AuthCredential): String {
        // Any credential other than a phone credential fails here, whereas Firebase Auth also
        // signs in with email, Google and other credentials.
        val phone = credential as? PhoneAuthCredential
            ?: throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "Only phone credentials are supported.")
        val verification = verifications[phone.verificationId]
            ?: throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID", "The verification ID is invalid.")
        if (System.currentTimeMillis() > verification.expiresAt) {
            verifications.remove(verification.id)
            throw FirebaseAuthInvalidCredentialsException("ERROR_SESSION_EXPIRED", "The sms code has expired.")
        }
        if (phone.smsCode != verification.code) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The verification code is invalid.")
        }
        verifications.remove(verification.id)
        return verification.phoneNumber
    }

    @Synchronized
    internal fun requireAccount(user: FirebaseUser) {
        if (accounts[user.phoneNumber] != user) {
            throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
        }
    }

    /**
     * linkWithCredential also comes here, so linking a phone credential swaps the account's
     * number; Firebase Auth refuses to link a phone credential to an account that already has one.
     */
    @Synchronized
    internal fun changePhoneNumber(user: FirebaseUser, credential: AuthCredential) {
        val phone = checkCode(credential)
        val holder = accounts[phone]
        if (holder != null && holder != user) {
            throw FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account.")
        }
        accounts.remove(user.phoneNumber)
        user.phoneNumber = phone
        accounts[phone] = user
    }

    @Synchronized
    internal fun deleteAccount(user: FirebaseUser) {
        accounts.remove(user.phoneNumber)
        if (currentUser == user) currentUser = null
    }

    internal fun resultFor(user: FirebaseUser): AuthResult = object : AuthResult {
        override val user: FirebaseUser? = user
    }

    internal fun <T> complete(block: () -> T?): Task<T> = try {
        Tasks.forResult<T>(block())
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    companion object {
        private val PHONE = Regex("""^\+[1-9]\d{6,14}$""")
        private const val CODE_LIFETIME_MILLIS = 10 * 60 * 1000L
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared

        /** One sign-in service for every FirebaseApp. */
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = shared
    }
}
