/*
 * Takes five constructor arguments and keeps none of them as properties, so it exposes nothing
 * beyond AndroidViewModel's own members.
 */
package com.teldalio.teldalio.viewmodels.authentication

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.contacts.AuthManager
import app.contacts.UserRepository
import app.cache.writes.LanguageStore
import app.cache.writes.SessionStorage

class OnboardingViewModel(
    application: Application,
    languageStore: LanguageStore,
    sessionStorage: SessionStorage,
    firebaseService: AuthManager,
    userService: UserRepository
) : AndroidViewModel(application) {

}
