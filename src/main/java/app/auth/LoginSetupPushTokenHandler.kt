/*
 * Finishes profile setup once a push token arrives. The token, and a country code taken from the
 * signed-in user's phone number, are written into the given extra info, which is then submitted
 * from viewModelScope.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.utils.ContactsUtils
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel
import kotlinx.coroutines.launch

class LoginSetupPushTokenHandler(
    private val extraInfo: UserExtraInfo,
    private val viewModel: LoginSetupViewModel,
) : (String?) -> Unit {
    override fun invoke(token: String?) {
        // This is the same object that was passed in, not a copy, so the caller's instance is
        // changed as well.
        val userExtraInfoWithToken: UserExtraInfo = extraInfo
        userExtraInfoWithToken.pushToken = token

        // When no user is signed in, the phone number passed here is null.
        userExtraInfoWithToken.countryCode =
            ContactsUtils.instance.countryCodeForPhoneNumber(
                viewModel.firebaseService.auth.currentUser?.phoneNumber
            )

        viewModel.viewModelScope.launch { viewModel.submit(userExtraInfoWithToken) }
    }
}
