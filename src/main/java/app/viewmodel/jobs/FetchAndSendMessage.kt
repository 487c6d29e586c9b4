/*
 * Sends a pending message through the conversation repository and emits any non-null response on
 * errorEvents; a null response emits nothing.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.ConversationViewModel

suspend fun fetchAndSendMessage(viewModel: ConversationViewModel, conversationId: Int, page: Int, t: String) {
    val response = viewModel.conversationRepository.sendPendingMessage(t, conversationId, page)
    response?.let {
        viewModel.errorEvents.emit(it)
    }
}
