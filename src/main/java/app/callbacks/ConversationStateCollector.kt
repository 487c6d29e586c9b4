package app.callbacks

import app.collectors.ForwardingCollector
import kotlinx.coroutines.CoroutineScope

class ConversationStateCollector(
    private val scope: CoroutineScope,
    private val fragment: ConversationFragmentBase
) {
    suspend fun run() {
        val model = fragment.viewModel
        // Repository events pass through ForwardingCollector kind 0 to ConversationEventHandler
        // kind 1. This call suspends while the flow runs.
        model.conversationRepository.flow.collect(
            ForwardingCollector(ConversationEventHandler(fragment, scope, 1), model, 0)
        )
    }
}
