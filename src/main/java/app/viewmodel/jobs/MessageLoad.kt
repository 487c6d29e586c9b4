/*
 * Retries a message by id and index through the repository and emits a non-null result on
 * scrollEvents; a null result emits nothing.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.ConversationViewModel

class MessageLoad(
    private val viewModel: ConversationViewModel,
    private val messageId: Int,
    private val messageIndex: Int
) {
    suspend operator fun invoke() {
        viewModel.conversationRepository.retryMessage(
            messageId,
            messageIndex
        )?.let {
            viewModel.scrollEvents.emit(it)
        }
    }
}
