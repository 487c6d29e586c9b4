/*
 * Saves the extra info through the repository and emits the result on submitEvents whatever the
 * outcome, so collectors see errors too. Only a success also logs a login event keyed by the user
 * id.
 */
package app.auth

import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.models.UserExtraInfo
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.authentication.LoginSetupViewModel

internal suspend fun LoginSetupViewModel.submit(extraInfo: UserExtraInfo) {
    val result = repository.updateUserExtraInfo(extraInfo)
    submitEvents.emit(result)
    if (result is EMResult.Success<User>) {
        analyticsManager.logLogin(
            mapOf("user_id" to result.data.id.toString())
        )
    } else if (result is EMResult.Error) {

    }
}
