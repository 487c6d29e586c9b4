package subscriptionscreen

import com.teldalio.teldalio.fragments.main.subscription.SubscriptionFragment
import com.teldalio.teldalio.utils.hideProgressBar
import com.teldalio.teldalio.utils.showProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation

/**
 * The loader stays while a purchase or restore is pending and goes once a load has ended.
 */
class ShowLoadingLambda(private val fragment: SubscriptionFragment, continuation: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.state.filterNotNull().collect { state ->
            if (state.pending) fragment.showProgressBar() else fragment.hideProgressBar()
        }
    }
}
