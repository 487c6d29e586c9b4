/*
 * Sends a deny-translations state update over the websocket for the current call, built the same
 * way as the approve and request updates but with a different value.
 */
package app.calls.speech

import com.teldalio.teldalio.models.api.calls.CallStateUpdate
import com.teldalio.teldalio.models.api.calls.CallStateUpdateMessage
import com.teldalio.teldalio.viewmodels.main.calls.CallViewModel

internal class DenyTranslations(private val viewModel: CallViewModel) {

    suspend fun deny() {
        val callManager = viewModel.callManager
        val details = callManager.callResponse
        // Without a call response, no update goes out.
        if (details != null) {
            val update = CallStateUpdateMessage(
                details.details.uuid,
                CallStateUpdate.DENY_TRANSLATIONS.value
            )
            callManager.websocket.sendCallState(update)
        }
    }
}
