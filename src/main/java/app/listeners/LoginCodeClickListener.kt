/*
 * Handles the two buttons of the login code screen: kind 0 hands the entered code to the fragment,
 * and any other kind starts a new Firebase phone verification. The resend path builds
 * PhoneAuthOptions from the view model's Firebase service. It routes results through
 * PhoneVerificationCallbacks into two LoginResultHandler instances, kinds 2 and 3.
 */
package app.listeners

import android.view.View
import app.auth.LoginResultHandler
import com.teldalio.teldalio.fragments.authentication.LoginCodeFragment
import com.teldalio.teldalio.utils.showProgressBar
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import app.contacts.AuthResponse
import app.contacts.PhoneVerificationCallbacks
import java.util.concurrent.TimeUnit

class LoginCodeClickListener(private val fragment: LoginCodeFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> handle0(v)
            else -> handle1(v)
        }
    }

    private fun handle0(v: View) {
        LoginCodeFragment.DEFAULT_INDEX
        fragment.submitCode()
    }

    // Requests a new verification code, reusing the stored resend token when present.
    private fun handle1(v: View) {
        LoginCodeFragment.DEFAULT_INDEX
        // If the fragment has no activity, nothing runs, not even the progress bar.
        fragment.activity?.let { activity ->
            fragment.showProgressBar()
            val viewModel = fragment.viewModel
            val resendToken = viewModel.sessionStorage.token
            val callback = LoginResultHandler(viewModel, 2)
            val onFailed = LoginResultHandler(viewModel, 3)
            val firebase = viewModel.firebaseService
            val verificationId = firebase.verificationId
            if (verificationId != null) {
                val options = PhoneAuthOptions.newBuilder(firebase.auth).apply {
                    setPhoneNumber(verificationId)
                    // Firebase waits at most 60 seconds for automatic code retrieval before
                    // reporting a timeout.
                    setTimeout(60L, TimeUnit.SECONDS)
                    setActivity(activity)
                    setCallbacks(PhoneVerificationCallbacks(firebase, callback, onFailed, 1))
                    resendToken?.let { token ->
                        setForceResendingToken(token)
                    }
                }.build()
                Preconditions.checkNotNull(options)
                PhoneAuthProvider.verifyPhoneNumber(options)
            } else {
                // With no verification id, no request is sent and the failure goes to the kind 2
                // handler; the progress bar shown above is not hidden here.
                callback.invoke(AuthResponse.FAIL, "Invalid phone number")
            }
        }
    }
}
