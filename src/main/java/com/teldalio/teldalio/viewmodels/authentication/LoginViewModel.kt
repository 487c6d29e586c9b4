/*
 * Holds the login form state and the flows the login screens collect. launchLogin starts
 * handleLoginResult in viewModelScope and passes it the loading, status and error flows given by
 * the caller.
 */
package com.teldalio.teldalio.viewmodels.authentication

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.handleLoginResult
import com.teldalio.teldalio.models.RegisteringUser
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.call.AnalyticsTracker
import app.account.UserSessionRepository
import app.contacts.AuthManager
import app.cache.writes.SessionStorage

class LoginViewModel(application: Application,
                     val firebaseService: AuthManager,
                     val repository: UserSessionRepository,
                     val sessionStorage: SessionStorage,
                     val analyticsManager: AnalyticsTracker) :
                 AndroidViewModel(application) {

    val registeringUser = MutableLiveData(RegisteringUser())
    var pendingPhone: String? = null

    init {
        // This channel is created but never kept
        Channel<Unit>()
    }

    /**
     * Login states without replay: an emit waits for the screens collecting, and is dropped when none is.
     */
    val statusEvents = MutableSharedFlow<Any>()
    val errorEvents = MutableSharedFlow<Any>()
    val verifyEvents = MutableSharedFlow<Any>()
    val loadingEvents = MutableSharedFlow<Any>()

    companion object {
        @JvmStatic
        fun LoginViewModel.launchLogin(
            loadingEvents: MutableSharedFlow<Any>?,
            statusEvents: MutableSharedFlow<Any>?,
            errorEvents: MutableSharedFlow<Any>?,
        ) {
            val viewModel = this
            // The nullable flows are passed on as given. The coroutine is cancelled when the view
            // model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.handleLoginResult(
                    loadingEvents, statusEvents, errorEvents
                )
            }
        }
    }
}
