/*
 * Routes taps on the profile phone-code screen to the fragment's submit step or to a resend
 * through the view model's auth manager.
 */
package app.callbacks

import android.view.View
import app.contacts.AuthResponse
import app.viewmodel.jobs.PhoneCodeResponseHandler
import com.teldalio.teldalio.fragments.main.UserProfilePhoneCodeFragment

class UserProfilePhoneCodeClickListener(
    @JvmField val fragment: UserProfilePhoneCodeFragment,
    @JvmField val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Action 0 submits the entered code; any other value sends a new code to the user's number.
        if (action == 0) {
            fragment.submitCode()
            return
        }
        val model = fragment.viewModel
        // With no signed-in user or no number on the account, the tap does nothing; success goes
        // to handler kind 1, failure to kind 0 as FAIL.
        model.authManager.auth.currentUser?.phoneNumber?.let { phoneNumber ->
            model.authManager.sendPhoneVerificationCode(phoneNumber, fragment.requireActivity(),
                { id, token -> PhoneCodeResponseHandler(model, 1)(id, token) }, { _, _ -> PhoneCodeResponseHandler(model, 0)(AuthResponse.FAIL, null) })
        }
    }
}
