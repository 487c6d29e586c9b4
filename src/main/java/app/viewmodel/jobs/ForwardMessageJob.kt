/*
 * Sends the message id, selected chats and contacts, a false flag and the current instant to
 * syncConversations, then emits the result on sendEvents.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.viewmodels.main.ForwardMessageViewModel
import java.time.Instant

class ForwardMessageJob(
    private val viewModel: ForwardMessageViewModel,
) {
    suspend fun run() {
        // With no message set, nothing is sent or emitted.
        val message: Message = viewModel.message ?: return
        val id = message.id
        val sent = viewModel.conversationRepository.syncConversations(id, viewModel.selectedChats.value, viewModel.selectedContacts, false, Instant.now())
        viewModel.sendEvents.emit(sent)
    }
}
