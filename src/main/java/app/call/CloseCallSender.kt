/*
 * Sends a close-call state update over the owner's websocket, tagged with the current call uuid,
 * or an empty one if absent.
 */
package app.call

import com.teldalio.teldalio.models.api.calls.CallStateUpdate
import com.teldalio.teldalio.models.api.calls.CallStateUpdateMessage

class CloseCallSender(private val owner: CallManager) {
  suspend fun send() {
    val uuid = owner.callResponse?.details?.uuid.orEmpty()
    val update = CallStateUpdate.CLOSE_CALL.value
    val message = CallStateUpdateMessage(uuid, update)
    owner.websocket.sendCallState(message)
  }
}
