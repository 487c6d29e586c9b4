package com.teldalio.teldalio.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.call.SupportedLanguagesLoader
import app.account.UserSessionRepository
import app.cache.writes.SessionStorage

/**
 * The activity's view model: on creation it loads the call languages the device supports into the
 * app-wide audioLanguagesManager, which the setup step, the profile and the call-language prompt read.
 */
class MainActivityViewModel(application: Application,
                            private val audioLanguagesManager: SupportedLanguagesLoader,
                            private val appRepository: UserSessionRepository,
                            private val sessionStorage: SessionStorage
) : AndroidViewModel(application) {
    // The main screen waits for it before asking for a call language (MainScreenCallLanguageChecker).
    val languagesLoad = viewModelScope.launch { audioLanguagesManager.loadSupportedLanguages() }
}
