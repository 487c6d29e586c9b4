/*
 * Emits one call state update message to the manager's message channel on send.
 */
package app.call

import com.teldalio.teldalio.models.api.calls.CallStateUpdateMessage

class CallStateUpdateSender(private val manager: CallManager, private val message: CallStateUpdateMessage) {
  suspend fun send() {
    manager.messageChannel.emit(message)
  }
}
