/*
 * Decides whether to open the call-language screen inside the main screen's nested nav host. It
 * opens the screen only when the stored user has no displayedCallLanguage and the
 * "call_language_shown" flag in the "LocalStorage" preferences is not yet true.
 */
package app.callbacks

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.main.MainScreenFragment
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.utils.safeNavigate

internal class MainScreenCallLanguageChecker(
    private val fragment: MainScreenFragment
) {
    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        val user = viewModel.sessionStorage.lifecycleStore.value as User?
        val hasLanguage = user?.displayedCallLanguage != null
        val result: Boolean
        if (!hasLanguage) {
            // 0 is Context.MODE_PRIVATE; this code only reads the flag and does not set it.
            val sharedPrefs = viewModel.settingsRepository.context.getSharedPreferences("LocalStorage", 0)
            if (!sharedPrefs.getBoolean("call_language_shown", false)) {
                result = true
            } else {
                result = false
            }
        } else {
            result = false
        }

        if (result) {
            val phRes = R.id.action_showCallLanguage
            val action = ActionOnlyNavDirections(phRes)
            val navController = (fragment.childFragmentManager.findFragmentById(R.id.mainScreenHostFragment) as NavHostFragment).navController
            navController.safeNavigate(action)
        }
    }
}
