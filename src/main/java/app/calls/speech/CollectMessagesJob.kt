/*
 * Feeds each incoming call-manager message to a CallMessageCollector, suspending while the flow
 * emits.
 */
package app.calls.speech

import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel

internal class CollectMessagesJob(private val viewModel: CallViewModel) {

    suspend fun collect() {
        viewModel.callManager.incomingMessages.collect(CallMessageCollector(viewModel))
    }
}
