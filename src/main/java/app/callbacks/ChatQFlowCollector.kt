/*
 * Collects uiState, skips null values and passes each remaining value to ConversationEventHandler
 * in mode 6.
 */
package app.callbacks

import kotlinx.coroutines.flow.filterNotNull

internal class ChatQFlowCollector(
    private val fragment: ConversationFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.uiState.filterNotNull().collect(ConversationEventHandler(fragment, 6))
    }
}
