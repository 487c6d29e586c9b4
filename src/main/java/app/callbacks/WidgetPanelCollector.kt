package app.callbacks

import app.util.FlowUtils

/**
 * Turns the view model's widgetPanel into a flow and calls onFromUserChanged on the fragment for
 * each value.
 */
class WidgetPanelCollector(private val owner: ConversationFragment) {
    suspend fun collect() {
        FlowUtils.toFlow(owner.viewModel.widgetPanel).collect {
            owner.onFromUserChanged(it)
        }
    }
}
