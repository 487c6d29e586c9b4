/*
 * Wraps Firebase Authentication and Firebase Cloud Messaging in callback and suspend functions for
 * phone sign-in. sendPhoneVerificationCode starts verification and hands its outcome to the given
 * callbacks. The resulting credential goes to signInWithCredential, which links it to an anonymous
 * user or otherwise signs in, and reports the user through an EMResult. The completion callbacks
 * read auth.currentUser when the task finishes rather than taking the user from the task result.
 * SessionStorage is touched only by saveAccessToken.
 */
package app.contacts

import app.cache.writes.SessionStorage
import androidx.fragment.app.FragmentActivity
import com.teldalio.teldalio.utils.EMResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AuthManager(
    private val sessionStorage: SessionStorage,
) {
    @JvmField val tag = AuthManager::class.simpleName
    @JvmField val auth = FirebaseAuth.getInstance()

    var verificationId: String? = null

    /**
     * Runs once per AuthManager, but the setting goes on the process-wide FirebaseAuth instance,
     * so it holds for every later verification in the app.
     */
    init {
        // Test number that is answered with a fixed SMS code
        auth.firebaseAuthSettings.setAutoRetrievedSmsCodeForPhoneNumber("+15555550100", "111111")
    }

    /**
     * Completes with the cached user when there is none to reload. The listener fires on failure
     * as well as success, so a failed reload still reports whatever auth.currentUser holds then.
     * Only an exception thrown while starting the reload gives null.
     */
    fun reloadCurrentUser(callback: (FirebaseUser?) -> Unit) {
        auth.currentUser?.also { user ->
            try {
                user.reload()
                    .addOnCompleteListener { callback(auth.currentUser) }
            } catch (e: Exception) {
                callback(null)
            }
        } ?: callback(null)
    }

    /**
     * Suspends until fetchFcmToken's single completion callback resumes it. A failed token task
     * resumes with null rather than throwing.
     */
    suspend fun fcmToken(): String? {
        return suspendCoroutine { continuation ->
            fetchFcmToken { continuation.resume(it) }
        }
    }

    fun fetchFcmToken(callback: (String?) -> Unit) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener {
                if (it.isSuccessful) callback(it.result) else callback(null)
            }
    }

    /**
     * The anonymous check uses the user captured here, but the link call re-reads
     * auth.currentUser, and a null there means no task is started. On success, both branches
     * return auth.currentUser read at completion. On failure, the sign-in branch falls back to
     * "Unknown error" when the exception has no message, while the link branch passes the message
     * through as it is.
     */
    fun signInWithCredential(credential: AuthCredential, callback: (EMResult<*>) -> Unit) {
        val currentUser = auth.currentUser
        when {
            // An anonymous user gets the credential linked instead of a new sign-in
            currentUser?.isAnonymous == true -> {
                auth.currentUser?.linkWithCredential(credential)
                    ?.addOnCompleteListener {
                        if (it.isSuccessful) {
                            callback(EMResult.Success(auth.currentUser!!))
                        } else {
                            callback(EMResult.Error(RuntimeException(it.exception?.localizedMessage)))
                        }
                    }
            }
            else -> {
                auth.signInWithCredential(credential)
                    .addOnCompleteListener(
                        OnCompleteListener<AuthResult> {
                            if (true == it?.isSuccessful) {
                                callback(EMResult.Success(auth.currentUser!!))
                            } else {
                                callback(EMResult.Error(RuntimeException(it?.exception?.localizedMessage ?: "Unknown error")))
                            }
                        }
                    )
            }
        }
    }

    /** Keeps a signed-in user's ID token, the backend's access token, in the session. */
    fun saveAccessToken(token: String?) = sessionStorage.saveAccessToken(token)

    /**
     * Returns as soon as verification has been requested. Results arrive later through
     * VerificationStateCallbacks, which receives onCodeSent and onFail unchanged. The 60-second
     * timeout and activity binding are fixed here.
     */
    fun sendPhoneVerificationCode(
        phone: String,
        activity: FragmentActivity,
        onCodeSent: (String, PhoneAuthProvider.ForceResendingToken) -> Unit,
        onFail: (String?, FirebaseException) -> Unit,
    ) {
        val options = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phone) // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(activity) // Activity (for callback binding)
            .setCallbacks(VerificationStateCallbacks(onCodeSent, onFail))
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }
}
