/*
 * Sends call-state updates and transcription text as JSON over a Ktor WebSocket session, and
 * starts the connection that feeds that session. connect builds a CIO client with WebSockets and a
 * Gson converter, stores it in httpClient, cancels any earlier connection job and runs
 * SocketReconnectLoop on an IO coroutine. Both send methods wrap their payload in a
 * command/identifier/data map for the call channel. While session is null, they send nothing but
 * still log the map.
 */
package app.contacts

import com.teldalio.teldalio.models.api.calls.CallStateUpdateMessage
import com.teldalio.teldalio.models.api.calls.CallTranscribeData
import com.teldalio.teldalio.services.InstantTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.plugins.websocket.sendSerialized
import io.ktor.serialization.gson.GsonWebsocketContentConverter
import java.time.Instant
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class CallSocketClient(val contextProvider: UserRepository) {
    /**
     * Built once in init with InstantTypeAdapter, so Instant fields such as the transcription
     * timestamp go through that adapter.
     */
    val gson: Gson

    val maxAttempts = 3

    var reconnectAttempts = 0

    /**
     * connect cancels the job held here before storing the new one, so calling connect again
     * replaces the earlier loop.
     */
    var connectionJob: Job? = null
    var session: DefaultClientWebSocketSession? = null

    /**
     * CopyOnWriteArrayList lets other threads iterate the observers while new ones are added,
     * without ConcurrentModificationException; addObserver skips duplicates by equals.
     */
    val observers: MutableList<CallStateObserver> = CopyOnWriteArrayList()
    var httpClient: HttpClient? = null
    init {
        gson = GsonBuilder()
            .registerTypeAdapter(Instant::class.java, InstantTypeAdapter())
            .create()
        Timber.d("CallSocketClient created")
    }

    fun addObserver(observer: CallStateObserver) {
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    suspend fun sendCallState(message: CallStateUpdateMessage) {
        // The message is turned into a JSON string first, and the map is serialized again by the
        // session's Gson converter, so "data" arrives as an escaped JSON string inside the outer
        // object.
        val json = gson.toJson(message)
        val channel = ChannelType.CALL_CHANNEL.channelName()
        val postDataMap = mapOf(
            "command" to "message",
            "identifier" to channel,
            "data" to json
        )
        // With a null session, both the send and the flush are skipped.
        session?.sendSerialized(postDataMap)
        session?.flush()
        Timber.d(postDataMap.toString())
    }

    suspend fun sendTranscribe(text: String, source: Int, callId: String) {
        // The timestamp is taken when this method runs, not when the text was produced.
        val d = CallTranscribeData(
            text,
            Instant.now(),
            callId,
            source
        )
        val channel = ChannelType.CALL_CHANNEL.channelName()
        val postDataMap = mapOf(
            "command" to "message",
            "identifier" to channel,
            "data" to gson.toJson(d)
        )
        session?.sendSerialized(postDataMap)
        session?.flush()
        Timber.d(postDataMap.toString())
    }


    fun connect() {
        val emptyTrustManager = arrayOf<TrustManager>()
        // The initialized context is not used any further.
        val sslContext = SSLContext.getInstance("TLS").apply {
            init(null, emptyTrustManager, null)
        }

        val client = HttpClient(CIO) {
            // Installs WebSockets, with Gson for sendSerialized and receiveDeserialized.
            install(WebSockets) { contentConverter = GsonWebsocketContentConverter() }
        }
        httpClient = client

        // Each call also creates a new HttpClient, and the previous loop is cancelled before the
        // new one starts.
        connectionJob?.cancel()
        connectionJob = CoroutineScope(Dispatchers.IO).launch {
            // The launch scope is passed to the loop, so the loop's work is tied to connectionJob
            // and stops with its cancellation.
            SocketReconnectLoop(this@CallSocketClient, client).invoke(this)
        }
    }

}
