/*
 * Sends an approve-translations state update over the call manager's websocket, addressed by the
 * current call's uuid.
 */
package app.calls.speech

import com.teldalio.teldalio.models.api.calls.CallStateUpdate
import com.teldalio.teldalio.models.api.calls.CallStateUpdateMessage
import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel

internal class ApproveTranslations(private val viewModel: CallViewModel) {

    suspend fun approve() {
        val callManager = viewModel.callManager
        val details = callManager.callResponse
        // With no call response yet there is no uuid to address, so nothing is sent.
        if (details != null) {
            val update = CallStateUpdateMessage(details.details.uuid, CallStateUpdate.APPROVE_TRANSLATIONS.value)
            callManager.websocket.sendCallState(update)
        }
    }
}
