package com.teldalio.teldalio.viewmodels.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import com.teldalio.teldalio.utils.EMResult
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
    // The signed-in user, as the binding shows it.
    val user = userSource.lifecycleStore
    // The profile update's result, and the new picture's upload result.
    val userFlow = MutableSharedFlow<EMResult<*>>()
    val pickerResults = MutableSharedFlow<EMResult<*>>()

    // Emits true once SignOutJob has signed out and cleared the session.
    val signOutEvents = MutableSharedFlow<Boolean>()
}
