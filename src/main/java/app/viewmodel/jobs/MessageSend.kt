/*
 * Sends optional text and an optional attachment for a conversation through the repository,
 * passing sendTime along, and emits whatever it returns on typingEvents once the call finishes.
 */
package app.viewmodel.jobs

import android.net.Uri
import com.teldalio.teldalio.viewmodels.main.ConversationViewModel
import java.time.Instant

class MessageSend(
    private val viewModel: ConversationViewModel,
    private val conversationId: Int,
    private val text: String?,
    private val attachment: Uri?,
    private val sendTime: Instant
) {
    suspend operator fun invoke() {
        val newMessage =
            viewModel
                .conversationRepository
                .sendAttachment(conversationId, text, attachment, sendTime)

        viewModel.typingEvents.emit(newMessage)
    }
}
