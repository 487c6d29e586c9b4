/*
 * Passes every value received from createEvents to NewConversationResultCollector at position 0,
 * suspending until the channel closes or the coroutine is cancelled.
 */
package app.contacts.navigation

import com.teldalio.teldalio.fragments.main.contacts.NewConversationFragment
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun observeLoadingState(fragment: NewConversationFragment) {
    fragment.viewModel.createEvents.receiveAsFlow().collect(NewConversationResultCollector(fragment, 0))
}
