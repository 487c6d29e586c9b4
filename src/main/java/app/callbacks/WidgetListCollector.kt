/*
 * Hands every item list that the conversation view model emits to ConversationMessagesCollector.
 */
package app.callbacks

class WidgetListCollector(private val owner: ConversationFragment) {
    suspend fun collect() {
        owner.viewModel.items.collect(ConversationMessagesCollector(owner))
    }
}
