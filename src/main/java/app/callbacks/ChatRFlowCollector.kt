package app.callbacks

import o7.j_2

internal class ChatRFlowCollector(
    private val fragment: ConversationFragment
) {
    suspend operator fun invoke() {
        // Mode 7 routes account results to the matching branch of the shared collector.
        j_2.s(fragment.viewModel.accountResults).collect(ConversationEventCollector(fragment, 7))
    }
}
