package app.callbacks

import app.flows.FlowConversions

class ConversationLoadCollector(
    private val fragment: ConversationFragmentBase
) {
    suspend fun run() {
        // Suspends until the messages flow completes, handing each result to
        // ConversationMessagesCollector.
        FlowConversions.toFlow(fragment.viewModel.messagesResult).collect(ConversationMessagesCollector(fragment))
    }
}
