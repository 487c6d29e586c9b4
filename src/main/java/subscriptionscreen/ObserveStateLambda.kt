package subscriptionscreen

import android.view.View
import com.teldalio.teldalio.fragments.main.subscription.SubscriptionFragment
import app.call.PermissionCheckResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation

/**
 * Shows the loaded product: its price, and a subscribe button enabled only for a product the user
 * has not bought. An active Pro entitlement closes the screen.
 */
class ObserveStateLambda(private val fragment: SubscriptionFragment, continuation: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.state.filterNotNull().collect { state ->
            if (state.status == PermissionCheckResult.SUBSCRIBED) {
                fragment.dismiss()
                return@collect
            }
            val binding = fragment.binding
            binding.scrollView.visibility = View.VISIBLE
            binding.subtitleTextView.text = state.product?.price?.formatted
            binding.continueButton.isEnabled = state.product != null && !state.pending
        }
    }
}
