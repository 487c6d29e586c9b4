/*
 * Decides the splash outcome from the current-user fetch. On success it refreshes the push token,
 * sends the result on startEvents and logs a login.
 */
package app.auth

import androidx.lifecycle.viewModelScope
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.utils.EMResult
import com.teldalio.teldalio.viewmodels.authentication.SplashScreenViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun SplashScreenViewModel.checkSession() {
    when (val result = appRepository.fetchCurrentUser()) {
        is EMResult.Success<User> -> {
            appRepository.refreshPushToken()
            startEvents.send(result)
            analyticsManager.logLogin(
                mapOf("user_id" to result.data.id.toString())
            )
        }
        is EMResult.Error -> {
            // The three listed messages end the check by sending the error. Any other error waits
            // 3000 ms and retries in a new coroutine, repeating until a success or a listed
            // message arrives.
            when (result.exception.message) {
                "Missing token", "Token invalid", "Not found" -> startEvents.send(result)
                else -> {
                    delay(3000)
                    viewModelScope.launch { checkSession() }
                }
            }
        }
        else -> Unit
    }
}
