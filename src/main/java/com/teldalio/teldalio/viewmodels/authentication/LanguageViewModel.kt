package com.teldalio.teldalio.viewmodels.authentication

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.call.LocaleHelper
import app.contacts.AuthManager
import app.contacts.UserRepository
import app.cache.writes.SessionStorage

/**
 * Only appLocaleManager is kept as a property (the language screen and its listeners use it). The other constructor arguments are not stored
 * after construction.
 */
class LanguageViewModel(application: Application,
                         @JvmField val appLocaleManager: LocaleHelper,
                         sessionStorage: SessionStorage,
                         firebaseService: AuthManager,
                         userService: UserRepository
) : AndroidViewModel(application) {

}
