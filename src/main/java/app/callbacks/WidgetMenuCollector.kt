/*
 * Turns the view model's widgetMenu into a flow and rebuilds the floating menu for each value.
 */
package app.callbacks

import app.util.FlowUtils

class WidgetMenuCollector(private val owner: ConversationFragment) {
    suspend fun collect() {
        FlowUtils.toFlow(owner.viewModel.widgetMenu).collect {
            owner.setupFloatingMenu(it)
        }
    }
}
