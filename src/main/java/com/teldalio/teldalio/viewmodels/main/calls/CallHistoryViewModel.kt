package com.teldalio.teldalio.viewmodels.main.calls

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.call.CallManager
import app.call.SubscriptionManager
import app.contacts.CallService

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class CallHistoryViewModel(application: Application,
                           private val context: Context,
                           private val callService: CallService,
                           private val callManager: CallManager,
                           private val subscriptionManager: SubscriptionManager
) : AndroidViewModel(application)
