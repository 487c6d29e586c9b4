package app.callbacks

import o7.j_2

internal class ChatQFlowCollector(
    private val fragment: ConversationFragment
) {
    suspend operator fun invoke() {
        // Mode 6 routes operation results to the matching branch of the shared collector.
        j_2.s(fragment.viewModel.operationResults).collect(ConversationEventCollector(fragment, 6))
    }
}
