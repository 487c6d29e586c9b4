package com.teldalio.teldalio.viewmodels.main.subscription

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.call.SubscriptionManager
import app.subscription.PurchaseState
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitRestore
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Built by the app's DI (SwitchingProvider) with the dependencies below.
 */
class SubscriptionViewModel(application: Application,
                            private val context: Context,
                            private val subscriptionManager: SubscriptionManager
) : AndroidViewModel(application) {

    // The screen's product and entitlement; null until the first load ends
    val state = MutableStateFlow<PurchaseState?>(null)

    // The status is the store's Pro entitlement: a failed lookup gives ERROR, never SUBSCRIBED
    suspend fun loadSubscriptions() {
        val product = subscriptionManager.loadSubscriptionProducts()
        state.value = PurchaseState(subscriptionManager.fetchCustomerInfo(), product, false)
    }

    // A failed or cancelled purchase leaves the status as the store reports it after the reload
    suspend fun purchase(activity: Activity) {
        state.value = state.value?.let { PurchaseState(it.status, it.product, true) }
        subscriptionManager.purchaseProduct(activity)
        loadSubscriptions()
    }

    suspend fun restore() {
        state.value = state.value?.let { PurchaseState(it.status, it.product, true) }
        runCatching { Purchases.sharedInstance.awaitRestore() }
        loadSubscriptions()
    }
}
