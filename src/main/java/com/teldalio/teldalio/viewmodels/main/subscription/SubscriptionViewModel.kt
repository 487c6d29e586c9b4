package com.teldalio.teldalio.viewmodels.main.subscription

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.call.SubscriptionManager

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class SubscriptionViewModel(application: Application,
                            private val context: Context,
                            private val subscriptionManager: SubscriptionManager
) : AndroidViewModel(application)
