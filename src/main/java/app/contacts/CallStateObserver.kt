package app.contacts

import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.api.calls.CallMessage
import com.teldalio.teldalio.models.api.calls.CallStateUpdateMessage

/**
 * Told by CallSocketSubscriber what arrives on the app's websocket.
 */
interface CallStateObserver {
    fun onConnected()
    fun onMessage(message: Message)
    fun onCallStateUpdate(update: CallStateUpdateMessage)
    fun onCallMessage(message: CallMessage)
}
