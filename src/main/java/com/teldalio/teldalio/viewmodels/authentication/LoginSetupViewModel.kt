/*
 * Gathers the extra profile info for the login setup screen. On submit it requests the push token
 * with a handler that gets that info and this view model. With no info it publishes a failure
 * instead.
 */
package com.teldalio.teldalio.viewmodels.authentication

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.LoginSetupPushTokenHandler
import app.auth.publishFailure
import com.teldalio.teldalio.models.UserExtraInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.call.AnalyticsTracker
import app.call.SupportedLanguagesLoader
import app.account.UserSessionRepository
import app.contacts.AuthManager
import app.cache.writes.LanguageStore
import app.cache.writes.SessionStorage

class LoginSetupViewModel(application: Application,
                          audioLanguagesManager: SupportedLanguagesLoader,
                          val languageProvider: LanguageStore,
                          sessionStorage: SessionStorage,
                          val firebaseService: AuthManager,
                          val repository: UserSessionRepository,
                          val analyticsManager: AnalyticsTracker
            
) : AndroidViewModel(application) {
    @JvmField
    val userExtraInfo = MutableLiveData(UserExtraInfo())
    /**
     * Evaluated once at construction and kept, so the property is not re-read from the store
     * afterwards.
     */
    @JvmField val translationLanguages = languageProvider.getTranslationLanguages().languages
    @JvmField val callLanguages = audioLanguagesManager.languages
    /**
     * Has no replay and no buffer: an emit waits for collectors and is dropped when none are
     * collecting.
     */
    val submitEvents = MutableSharedFlow<Any>()

    fun submit() {
        // The failure branch runs only if userExtraInfo has been set to null, since it starts out
        // holding a UserExtraInfo.
        userExtraInfo?.value?.let { userInfo ->
            firebaseService.fetchFcmToken(LoginSetupPushTokenHandler(userInfo, this))
        } ?: run {
            viewModelScope.launch {
                publishFailure()
            }
        }
    }
}
