/*
 * Collects userSyncStatus, passing each emitted value to ConversationEventHandler in mode 7.
 */
package app.callbacks

internal class ChatRFlowCollector(
    private val fragment: ConversationFragment
) {
    suspend operator fun invoke() {
        fragment.viewModel.userSyncStatus.collect(ConversationEventHandler(fragment, 7))
    }
}
