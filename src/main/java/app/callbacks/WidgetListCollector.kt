package app.callbacks

import app.util.FlowUtils

class WidgetListCollector(private val owner: ConversationFragment) {
    /**
     * Suspends until cancelled; every emitted widget list rebuilds the messages list.
     */
    suspend fun collect() {
        FlowUtils.toFlow(owner.viewModel.widgetList).collect {
            owner.setupMessagesList(it)
        }
    }
}
