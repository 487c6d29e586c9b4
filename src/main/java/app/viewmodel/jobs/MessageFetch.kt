/*
 * Calls the repository's sendMessage with the delivery id, message id and index, and forwards any
 * non-null result to errorEvents.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.ConversationViewModel

class MessageFetch(
    private val viewModel: ConversationViewModel,
    private val messageId: Int,
    private val messageIndex: Int,
    private val deliveryId: String
) {
    suspend operator fun invoke() {
        viewModel.conversationRepository.sendMessage(
            deliveryId,
            messageId,
            messageIndex
        )?.let {
            // A null result emits nothing.
            viewModel.errorEvents.emit(it)
        }
    }
}
