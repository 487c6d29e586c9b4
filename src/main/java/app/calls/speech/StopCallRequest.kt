/*
 * Passes the call id to the call manager's closeCall and returns nothing.
 */
package app.calls.speech

import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel

internal class StopCallRequest(
    private val viewModel: CallViewModel,
    private val callId: String
) {
    suspend fun stop() {
        val callManager = viewModel.callManager
        callManager.closeCall(callId)
    }
}
