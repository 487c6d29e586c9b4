/*
 * Emits one call message to the manager's call state channel on send.
 */
package app.call

import com.teldalio.teldalio.models.api.calls.CallMessage

class CallMessageSender(private val manager: CallManager, private val message: CallMessage) {
  suspend fun send() {
    manager.callStateChannel.emit(message)
  }
}
