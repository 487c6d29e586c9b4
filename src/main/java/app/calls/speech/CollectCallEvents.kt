/*
 * Feeds every string from the voice session's audio flow into a SendMessageCollector, suspending
 * while the flow is collected.
 */
package app.calls.speech

import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel

class CollectCallEvents(private val viewModel: CallViewModel) {
    suspend operator fun invoke() {
        viewModel.voiceSession.audioFlow.collect(SendMessageCollector(viewModel))
    }
}
