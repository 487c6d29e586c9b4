/*
 * Fetches customer info from the subscription manager and emits it on the event flow, paired with
 * the given user.
 */
package app.calls.speech

import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.viewmodels.main.calls.CallHistoryViewModel

class LoadCallsWithUser(private val viewModel: CallHistoryViewModel, private val user: User) {
    suspend operator fun invoke() {
        val hasPermission = viewModel.subscriptionManager.fetchCustomerInfo()
        viewModel.eventFlow.emit(Pair(user, hasPermission))
    }
}
