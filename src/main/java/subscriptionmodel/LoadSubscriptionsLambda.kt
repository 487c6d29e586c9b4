package subscriptionmodel

import com.teldalio.teldalio.viewmodels.main.subscription.SubscriptionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The subscription screen's first load, run in the view model's scope.
 */
class LoadSubscriptionsLambda(private val model: SubscriptionViewModel, continuation: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.loadSubscriptions()
}
