/*
 * Runs a websocket session for call and message updates. It stores the session on the
 * CallSocketClient, subscribes to the messages and call channels, tells every observer it is
 * connected, then reads frames until a read or decode fails. Each frame is routed by the channel
 * named inside its identifier, decoded with the handler's Gson and passed to all observers. Any
 * exception closes the HttpClient and cancels the session, so reconnecting needs a new invocation.
 */
package app.contacts

import app.contacts.ChannelType.CALL_CHANNEL
import app.contacts.ChannelType.MESSAGES_CHANNEL
import com.teldalio.teldalio.models.Message
import com.teldalio.teldalio.models.api.calls.CallMessage
import com.teldalio.teldalio.models.api.calls.CallStateUpdateMessage
import com.teldalio.teldalio.utils.toJsonMap
import com.google.gson.Gson
import io.ktor.client.HttpClient
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.receiveDeserialized
import io.ktor.client.plugins.websocket.sendSerialized
import kotlinx.coroutines.cancel
import timber.log.Timber

class CallSocketSubscriber(
    private val handler: CallSocketClient,
    private val socketClient: HttpClient,
) : suspend (DefaultClientWebSocketSession) -> Unit {
    override suspend operator fun invoke(session: DefaultClientWebSocketSession) {
        handler.session = session
        try {
            // Sends one subscribe command per channel, messages first. If either send throws,
            // observers never get onConnected.
            listOf(MESSAGES_CHANNEL, CALL_CHANNEL).forEach { channelType ->
                val commandData = mapOf(
                    Pair("command", "subscribe"),
                    Pair("identifier", channelType.identifier())
                )

                session.sendSerialized(commandData)
            }
        } catch (throwable: Exception) {
            Timber.d("Socket error")
            // This closes the whole HttpClient, not only this session.
            socketClient.close()
            session.cancel()
            return
        }

        handler.observers.forEach { observer ->
            observer.onConnected()
        }
        try {
            while (true) {
                // Suspends until the next frame. A frame that cannot be deserialized into a map
                // throws and ends the loop through the catch below.
                val jsonResponse = session.receiveDeserialized<Map<String, Any>>()
                // The identifier field is itself a JSON string, so it is parsed again and its
                // channel key is read. If no ChannelType has that channel, the else branch ignores
                // the frame.
                val channelValue = (jsonResponse["identifier"] as? String)
                    ?.toJsonMap()
                    ?.get("channel") as? String
                when (ChannelType.values().filter { it.channel == channelValue }
                    .firstOrNull()) {
                    MESSAGES_CHANNEL -> {
                        val messageJson = jsonResponse["message"] as? String
                        messageJson?.let {
                            val decoded: Message = handler.gson.fromJson(
                                it,
                                Message::class.java
                            )
                            handler.observers.forEach { observer ->
                                observer.onMessage(decoded)
                            }
                        }
                    }

                    CALL_CHANNEL -> {

                        val message = jsonResponse["message"]
                        // Call state updates arrive as an object with an update key. That object
                        // is serialized back to JSON and reparsed as a CallStateUpdateMessage.
                        // Other call frames are expected to carry the message as a JSON string; a
                        // map without update is dropped.
                        if (message is Map<*, *> &&
                            message.containsKey("update")
                        ) {
                            Gson().toJson(message)
                                ?.let {
                                    handler.gson.fromJson(
                                        it,
                                        CallStateUpdateMessage::class.java
                                    )
                                }?.let { decoded ->
                                    handler.observers.forEach { observer ->
                                        observer.onCallStateUpdate(decoded)
                                    }
                                }
                        } else {
                            val messageJson = jsonResponse["message"] as? String
                            messageJson?.let {
                                handler.gson.fromJson(
                                    it,
                                    CallMessage::class.java
                                )
                            }?.let { decoded ->
                                handler.observers.forEach { observer ->
                                    observer.onCallMessage(decoded)
                                }
                            }
                        }
                    }

                    else -> {}
                }
                // Every frame is logged, including ones no branch handled.
                Timber.d(jsonResponse.toString())
            }
        } catch (error: Exception) {
            // The loop has no normal exit, so this catch is the only way the session ends here.
            Timber.d(error.toString())
            socketClient.close()
            session.cancel()
        }
    }
}
