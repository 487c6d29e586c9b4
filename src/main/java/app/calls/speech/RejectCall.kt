/*
 * Passes the call id to the call manager's receiveCall and returns nothing.
 */
package app.calls.speech

import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel

internal class RejectCall(
    private val viewModel: CallViewModel,
    private val callId: String
) {
    suspend fun reject() {
        val callManager = viewModel.callManager
        callManager.receiveCall(callId)
    }
}
