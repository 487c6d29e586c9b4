/*
 * Turns each collected string into a CallMessage from the current user, keeps it in the local list
 * and announces it, then sends it over the call websocket for transcription when a call response
 * exists.
 */
package app.calls.speech

import com.teldalio.teldalio.models.User
import com.teldalio.teldalio.models.api.calls.CallMessage
import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SendMessageCollector(private val viewModel: CallViewModel) : FlowCollector<String> {

    override suspend fun emit(value: String){
        sendMessage(value)
    }
    suspend fun sendMessage(message: String){
        val now = Instant.now()
        // Without a stored user, the language falls back to an empty string and the sender id
        // falls back to -1.
        val newMsg = CallMessage(
            0,
            message,
            now,
            (viewModel.sessionStorage.lifecycleStore.value as User?)?.callLanguage ?: "",
            0,
            "",
            (viewModel.sessionStorage.lifecycleStore.value as User?)?.id ?: -1,
            emptyList(),
            Instant.now(),
            viewModel.sessionStorage.lifecycleStore.value as User?
        )
        // Inserting at index 0 keeps the list newest first.
        viewModel.messages.add(0, newMsg)
        viewModel.eventFlow.emit(newMsg)
        Timber.d("")
        viewModel.callManager.apply {
            val userId = (sessionStorage.lifecycleStore.value as User?)?.id
            val response = callResponse
            // The websocket send is skipped without a user id or call response, but the message
            // has already been stored and emitted locally.
            if (userId != null && response != null)
                websocket.sendTranscribe(message, userId, response.details.uuid)
            Timber.d("")
        }
    }
}
