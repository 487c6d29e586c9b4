/*
 * Fetches customer info from the subscription manager and emits it, paired with the given user, on
 * loadEvents.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.viewmodels.main.NewConversationViewModel
import kotlin.Pair as DatedMessage

class NewConversationCreate(
    private val viewModel: NewConversationViewModel,
    private val user: User
) {

    suspend operator fun invoke() {
        val isSubscriber = viewModel.subscriptionManager.fetchCustomerInfo()
        viewModel.loadEvents.emit(
            DatedMessage(user, isSubscriber)
        )
    }
}
