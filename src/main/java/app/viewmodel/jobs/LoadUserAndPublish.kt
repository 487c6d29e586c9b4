/*
 * Fetches customer info from the subscription manager and emits it on uiEvents, paired with the
 * given user.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.viewmodels.main.ConversationViewModel

suspend fun loadUserAndPublish(viewModel: ConversationViewModel, user: User) {
    val flag = viewModel.subscriptionManager.fetchCustomerInfo()
    viewModel.uiEvents.emit(Pair(user, flag))
}
