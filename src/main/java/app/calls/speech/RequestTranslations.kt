/*
 * Sends a request-translations state update, keyed by the current call's uuid, over the call
 * manager's websocket.
 */
package app.calls.speech

import com.teldalio.teldalio.models.api.calls.CallStateUpdate
import com.teldalio.teldalio.models.api.calls.CallStateUpdateMessage
import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel

internal class RequestTranslations(private val viewModel: CallViewModel) {

    suspend fun request() {
        val callManager = viewModel.callManager
        val callDetails = callManager.callResponse
        // Before a call response exists there is no uuid, so the request is silently dropped.
        if (callDetails != null) {
            val message = CallStateUpdateMessage(
                callDetails.details.uuid,
                CallStateUpdate.REQUEST_TRANSLATIONS.value
            )
            callManager.websocket.sendCallState(message)
        }
    }
}
