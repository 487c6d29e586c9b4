package com.teldalio.teldalio.viewmodels.main.calls

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.account.UserSessionRepository
import app.cache.writes.LanguageStore
import app.cache.writes.SessionStorage
import app.call.SupportedLanguagesLoader
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.utils.EMResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class CallLanguageDialogViewModel(application: Application,
                                  private val context: Context,
                                  val audioLanguagesManager: SupportedLanguagesLoader,
                                  val userSessionRepository: UserSessionRepository,
                                  private val sessionStorage: SessionStorage,
                                  private val languageStore: LanguageStore
) : AndroidViewModel(application) {
    // The picked call language; the dialog's continue button is enabled while one is set.
    val selectedLanguage = MutableStateFlow<Locale?>(null)
    var selectedLocale: Locale?
        get() = selectedLanguage.value
        set(value) { selectedLanguage.value = value }
    // Results of the language update (SetCallLanguage).
    val eventFlow = MutableSharedFlow<EMResult<User>>()

    // Read by MainScreenCallLanguageChecker: once the prompt has been shown it isn't shown again.
    fun markPromptShown() = languageStore.context.getSharedPreferences("LocalStorage", 0).edit().putBoolean("call_language_shown", true).apply()

    fun onLanguageUpdated() {
        selectedLanguage.value = null
    }
}
