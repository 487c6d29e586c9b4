package com.teldalio.teldalio.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.call.SupportedLanguagesLoader
import app.account.UserSessionRepository
import app.cache.writes.SessionStorage

/**
 * Only the three injected dependencies are stored, as private properties. The class declares no
 * state or behaviour of its own.
 */
class MainActivityViewModel(application: Application,
                            private val audioLanguagesManager: SupportedLanguagesLoader,
                            private val appRepository: UserSessionRepository,
                            private val sessionStorage: SessionStorage
) : AndroidViewModel(application) {

}
