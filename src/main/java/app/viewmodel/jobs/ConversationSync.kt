/*
 * Fetches a conversation page when draftMessage parses as an Int, then emits null on
 * attachmentEvents.
 */
package app.viewmodel.jobs

import com.teldalio.teldalio.viewmodels.main.ConversationViewModel

class ConversationSync(
    private val viewModel: ConversationViewModel,
    private val conversationId: Int
) {
    suspend operator fun invoke() {
        // A null or non-numeric draftMessage gives null and skips the fetch; for example, "42"
        // passes 42, while "abc" fetches nothing.
        val lastMessageId = viewModel.draftMessage?.toIntOrNull()
        if (lastMessageId != null) {
            viewModel.conversationRepository.fetchPage(lastMessageId, conversationId)
        }

        viewModel.attachmentEvents.emit(null)
    }
}
