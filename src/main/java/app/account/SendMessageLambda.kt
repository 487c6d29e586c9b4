package app.account

import android.net.Uri
import app.contacts.ConversationsException
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.utils.EMResult
import java.time.Instant

/**
 * A lambda class responsible for sending messages within a conversation.
 *
 * @property repository The message repository used for communication operations.
 * @property conversationId The conversation the message is sent to.
 * @property text The message content to be sent.
 * @property uri The optional URI associated with the message.
 * @property timestamp The timestamp of the message.
 * @property message The local message object being sent.
 */
class SendMessageLambda (
    private val repository: MessageRepository,
    private val conversationId: Int,
    private val text: String?,
    private val uri: Uri?,
    private val timestamp: Instant,
    private val message: Message
) {
    /**
     * Sends the message and updates the local cache and flows according to the result.
     */
    suspend fun run() {
        // Each result branch updates the local cache and then emits on a different channel.
        when (
            val result = repository.remoteApi.sendMessage(
            conversationId, text, uri, timestamp)) {
            is EMResult.Success -> {
                val sentMessage = result.data!!.message
                // The server's copy of the message replaces the local one, which is removed from
                // the cache before the sent message is emitted.
                repository.localCache.removeMessage(sentMessage)
                repository.messageChannel.send(sentMessage)
            }
            is EMResult.Error -> {
                when (result.exception) {
                    is ConversationsException -> {
                        // A conversation error syncs the local message into the cache and reports
                        // the message with its exception on readChannel.
                        repository.localCache.syncConversation(message)
                        repository.readChannel.send(
                            Pair(message, result.exception)
                        )
                    }
                    else -> {
                        // Any other error keeps the message stored locally and schedules the
                        // pending requests.
                        repository.localCache.insertMessage(conversationId, text, uri, timestamp)
                        repository.pendingRequestsManager.flush()
                    }
                }
            }
        }
    }
}
