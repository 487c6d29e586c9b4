package app.callbacks

import o7.j_2

/**
 * Runs until the participant selections flow completes, handing each value to the shared
 * collector.
 */
internal class ChatNFlowCollector(
    private val fragment: ConversationFragment
) {
    suspend operator fun invoke() {
        // Mode 5 routes these values to the participant-selection branch of the shared collector.
        j_2.s(fragment.viewModel.participantSelections).collect(ConversationEventCollector(fragment, 5))
    }
}
