/*
 * Feeds the repository's readFlow into a ConversationMessageCollector, which wraps a type-0
 * ConversationEventHandler together with the view model, so every read emission shows message
 * actions and scrolls.
 */
package app.callbacks

import app.viewmodel.jobs.ConversationMessageCollector
import kotlinx.coroutines.CoroutineScope

class ConversationFlowCollector(
    private val fragment: ConversationFragmentBase
) {
    /**
     * Suspends until readFlow completes or the calling scope is cancelled.
     */
    suspend fun collect(scope: CoroutineScope) {
        fragment.viewModel.apply {
            conversationRepository.readFlow.collect(ConversationMessageCollector(
                ConversationEventHandler(this@ConversationFlowCollector.fragment, 0),
                this,
                1
            ))
        }
    }
}
