package app.callbacks

import app.viewmodel.jobs.ConversationMessageCollector
import kotlinx.coroutines.CoroutineScope

class ConversationStateCollector(
    private val scope: CoroutineScope,
    private val fragment: ConversationFragmentBase
) {
    suspend fun run() {
        val model = fragment.viewModel
        // Repository messages pass through ConversationMessageCollector mode 0 to ConversationEventHandler
        // kind 1. This call suspends while the flow runs.
        model.conversationRepository.messageFlow.collect(
            ConversationMessageCollector(ConversationEventHandler(fragment, 1), model, 0)
        )
    }
}
