/*
 * Collects chatSyncStatus, passing each emitted value to ConversationEventHandler in mode 5.
 */
package app.callbacks

internal class ChatNFlowCollector(
    private val fragment: ConversationFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.chatSyncStatus.collect(ConversationEventHandler(fragment, 5))
    }
}
