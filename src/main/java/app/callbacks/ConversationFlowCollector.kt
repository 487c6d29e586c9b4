package app.callbacks

import app.viewmodel.jobs.ConversationMessageCollector
import kotlinx.coroutines.CoroutineScope

class ConversationFlowCollector(
    private val fragment: ConversationFragmentBase
) {
    /**
     * Suspends until messageFlow completes or the calling scope is cancelled.
     */
    suspend fun collect(scope: CoroutineScope) {
        fragment.viewModel.apply {
            conversationRepository.messageFlow.collect(ConversationMessageCollector(
                MessageHandler(this@ConversationFlowCollector.fragment, scope, 0),
                this,
                1
            ))
        }
    }
}
