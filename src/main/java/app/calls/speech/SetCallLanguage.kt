/*
 * Updates the user's locale through the session repository and emits the result of that call on
 * the event flow.
 */
package app.calls.speech

import com.teldalio.teldalio.viewmodels.main.calls.CallLanguageDialogViewModel
import java.util.Locale

class SetCallLanguage(private val viewModel: CallLanguageDialogViewModel, private val locale: Locale) {
    suspend operator fun invoke() {
        viewModel.eventFlow.emit(viewModel.userSessionRepository.updateUserLocale(locale))
    }
}
