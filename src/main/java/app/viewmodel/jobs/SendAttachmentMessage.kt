/*
 * Uploads a message with its optional text and attachment uri through the conversation repository,
 * then emits the returned result on callEvents.
 */
package app.viewmodel.jobs

import android.net.Uri
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.viewmodels.main.ConversationViewModel
import java.time.Instant

suspend fun sendAttachmentMessage(
    viewModel: ConversationViewModel,
    conversationId: Int,
    message: Message,
    text: String?,
    uri: Uri?,
    instant: Instant,
) {
    val sent = viewModel.conversationRepository.uploadMessage(conversationId, uri, message, text, instant)
    viewModel.callEvents.emit(sent)
}
