package com.teldalio.teldalio.viewmodels.main.calls

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.call.CallManager
import app.call.PermissionCheckResult
import app.call.SubscriptionManager
import app.calls.speech.LoadCallHistory
import app.calls.speech.LoadCallsWithUser
import app.contacts.CallService
import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.models.api.calls.HistoryCall
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class CallHistoryViewModel(application: Application,
                           private val context: Context,
                           val callService: CallService,
                           private val callManager: CallManager,
                           val subscriptionManager: SubscriptionManager
) : AndroidViewModel(application) {
    // The calls of GET chat/calls (empty after an error), as the list shows them.
    @JvmField val calls = MutableLiveData<List<HistoryCall>>()
    // The user a history row calls back, with the result of the subscription check.
    val eventFlow = MutableSharedFlow<Pair<User, PermissionCheckResult>>()
    val user = MutableSharedFlow<User>()
    val error = MutableSharedFlow<String>()

    fun loadCalls() {
        viewModelScope.launch { LoadCallHistory(this@CallHistoryViewModel)() }
    }

    fun loadCallsWithUser(user: User) {
        viewModelScope.launch { LoadCallsWithUser(this@CallHistoryViewModel, user)() }
    }
}
