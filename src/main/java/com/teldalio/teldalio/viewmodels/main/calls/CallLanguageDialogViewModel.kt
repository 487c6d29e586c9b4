package com.teldalio.teldalio.viewmodels.main.calls

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.account.UserSessionRepository
import app.cache.writes.LanguageStore
import app.cache.writes.SessionStorage
import app.call.SupportedLanguagesLoader

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class CallLanguageDialogViewModel(application: Application,
                                  private val context: Context,
                                  private val audioLanguagesManager: SupportedLanguagesLoader,
                                  private val repository: UserSessionRepository,
                                  private val sessionStorage: SessionStorage,
                                  private val languageStore: LanguageStore
) : AndroidViewModel(application)
