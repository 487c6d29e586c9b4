package com.teldalio.teldalio

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.cache.writes.SessionStorage
import app.contacts.AuthManager
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthProvider
import com.teldalio.teldalio.utils.EMResult
import org.robolectric.Shadows.shadowOf

/**
 * Tests' sign-in: the test number's phone sign-in through the app's AuthManager against the Firebase
 * Auth stand-in; the ID token is stored in the session and returned.
 */
fun signInThroughApp(activity: FragmentActivity, sessionStorage: SessionStorage): String {
    val authManager = AuthManager(sessionStorage)
    var verificationId: String? = null
    authManager.sendPhoneVerificationCode("+15555550100", activity, { id, _ -> verificationId = id }, { _, e -> throw e })
    shadowOf(Looper.getMainLooper()).idle()
    var signedIn: EMResult<*>? = null
    authManager.signInWithCredential(PhoneAuthProvider.getCredential(verificationId!!, "111111")) { signedIn = it }
    shadowOf(Looper.getMainLooper()).idle()
    val token = ((signedIn as EMResult.Success<*>).data as FirebaseUser).getIdToken(false).result.token!!
    sessionStorage.saveAccessToken(token)
    return token
}
