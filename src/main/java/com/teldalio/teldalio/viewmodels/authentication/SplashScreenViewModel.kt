package com.teldalio.teldalio.viewmodels.authentication

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.call.AnalyticsTracker
import app.account.ContactSyncRepository
import app.account.UserSessionRepository
import app.contacts.AuthManager
import app.cache.writes.LanguageStore

class SplashScreenViewModel(application: Application,
                            private val appRepository: UserSessionRepository,
                            languageStore: LanguageStore,
                            firebaseService: AuthManager,
                            private val analyticsManager: AnalyticsTracker,
                            private val contactsRepository: ContactSyncRepository
            
) : AndroidViewModel(application) {
    /**
     * Kept private so only this class can send. receiveAsFlow hands each event to just one
     * collector, even when several collect.
     */
    private val startEvents = Channel<Unit>()
    val startState = startEvents.receiveAsFlow()
}
