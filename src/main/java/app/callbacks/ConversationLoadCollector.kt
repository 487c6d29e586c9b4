/*
 * Feeds the view model's items flow into ConversationMessagesCollector until collection ends.
 */
package app.callbacks

class ConversationLoadCollector(
    private val fragment: ConversationFragmentBase
) {
    suspend fun run() {
        fragment.viewModel.items.collect(ConversationMessagesCollector(fragment))
    }
}
