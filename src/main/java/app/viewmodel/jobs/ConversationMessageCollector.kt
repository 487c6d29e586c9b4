package app.viewmodel.jobs

import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.viewmodels.main.ConversationViewModel
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the values whose message belongs to the view model's conversation.
class ConversationMessageCollector(
    private val downstream: FlowCollector<Any?>,
    private val viewModel: ConversationViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Mode 0 expects a bare Message. Any other mode expects a Pair whose first holds the
        // Message, and the Message is forwarded.
        when (mode) {
            0 -> {
                val message = value as Message
                if (message.conversationId.toString() == viewModel.draftMessage) {
                    downstream.emit(value)
                }
            }
            else -> {
                val message = (value as Pair<*, *>).first as Message
                if (message.conversationId.toString() == viewModel.draftMessage) {
                    downstream.emit(message)
                }
            }
        }
    }
}
