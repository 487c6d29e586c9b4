/*
 * Hands the call id to the call manager's answerCall; nothing is returned.
 */
package app.calls.speech

import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel

internal class LoadCallDetails(
    private val viewModel: CallViewModel,
    private val callId: String
) {
    suspend fun load() {
        val callManager = viewModel.callManager
        callManager.answerCall(callId)
    }
}
