package app.calls.speech

import android.speech.tts.TextToSpeech
import androidx.core.os.bundleOf
import com.teldalio.teldalio.fragments.main.calls.CallFragment
import com.teldalio.teldalio.models.api.calls.CallMessage
import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

/**
 * Collects incoming call messages. Each one reaches the event stream and the message list, but
 * only messages from others are spoken.
 */
internal class CallMessageCollector(
    private val viewModel: CallViewModel
) : FlowCollector<CallMessage> {
    /** As the call screen's observer collects them, for its view model; [scope] is the observer's own. */
    constructor(fragment: CallFragment, scope: CoroutineScope) : this(fragment.callViewModel)

    override suspend fun emit(message: CallMessage) {
        handleMessage(message)
    }

    private suspend fun handleMessage(message: CallMessage) {
        // Emitted first, so subscribers see every message, including own ones and ones without
        // text.
        viewModel.messageEvents.emit(message)

        if (!message.myMessage) {
            val text = message.myOrTranslationText
            if (text != null) {
                val ttsHolder = viewModel.ttsHolder
                val params = bundleOf(
                    "streamType" to 0,
                    "utteranceId" to UUID.randomUUID().toString()
                )
                // The spoken text is surrounded by a beep earcon
                ttsHolder.tts?.playEarcon("beep", TextToSpeech.QUEUE_ADD, params, "")
                ttsHolder.tts?.speak(text, TextToSpeech.QUEUE_ADD, params, "")
                ttsHolder.tts?.playEarcon("beep", TextToSpeech.QUEUE_ADD, params, "")
            }
        }

        // An entry with the same original message and user is replaced, otherwise the message is prepended
        val index = viewModel.messages.indexOfFirst {
            // Only the first match is replaced, and it keeps its list position.
            it.originalMessage == message.originalMessage && it.user == message.user
        }

        if (index < 0) {
            viewModel.messages.add(0, message)
        } else {
            viewModel.messages[index] = message
        }
    }
}
