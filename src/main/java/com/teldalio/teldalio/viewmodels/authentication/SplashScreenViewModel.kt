/*
 * Carries the session check's result from app.auth.checkSession to the splash screen through a
 * rendezvous channel exposed as a flow. Every dependency except firebaseService is kept as a
 * public property.
 */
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
import com.teldalio.teldalio.utils.EMResult

class SplashScreenViewModel(application: Application,
                            val appRepository: UserSessionRepository,
                            val languageStore: LanguageStore,
                            firebaseService: AuthManager,
                            val analyticsManager: AnalyticsTracker,
                            val contactsRepository: ContactSyncRepository
            
) : AndroidViewModel(application) {
    /**
     * The session check (app.auth.checkSession) sends its result here. receiveAsFlow hands each
     * event to just one collector, even when several collect.
     */
    internal val startEvents = Channel<EMResult<*>>()
    /**
     * A send suspends until a collector takes the event. Each collection of startState receives
     * from the same channel.
     */
    val startState = startEvents.receiveAsFlow()
}
