package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import app.account.UserSessionRepository
import app.cache.writes.LanguageStore
import app.cache.writes.LocalCache
import app.cache.writes.SessionStorage
import app.call.SupportedLanguagesLoader
import app.contacts.AuthManager

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class UserProfileViewModel(application: Application,
                           private val audioLanguagesManager: SupportedLanguagesLoader,
                           val repository: UserSessionRepository,
                           val firebaseService: AuthManager,
                           private val languageStore: LanguageStore,
                           @JvmField val userSource: SessionStorage,
                           val localCache: LocalCache
) : AndroidViewModel(application) {
    // Emits true once SignOutJob has signed out and cleared the session.
    val signOutEvents = MutableSharedFlow<Boolean>()
}
