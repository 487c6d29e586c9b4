/*
 * Collects the errorEvents channel and hands every received value to
 * CreateConversationResultCollector, suspending until the channel closes or the calling coroutine
 * is cancelled.
 */
package app.contacts.navigation

import com.teldalio.teldalio.fragments.main.contacts.NewConversationFragment
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun observeCreateConversationState(fragment: NewConversationFragment) {
    fragment.viewModel.errorEvents.receiveAsFlow().collect(CreateConversationResultCollector(fragment))
}
