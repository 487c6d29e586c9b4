// Stand-in for the Teldalio backend's ActionCable-style websocket (the URL the app gets from
// GET identity/websocket/connection_url). A plain RFC 6455 server on loopback, part of
// BackendStandIn: it checks the ID token in the URL, takes "subscribe" and "message" commands,
// pushes new and changed chat messages on the messages channel and relays call-state updates and
// call transcripts on the call channel. Transcripts are not translated (see BackendStandIn).
package stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets.UTF_8
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Serves a loopback WebSocket endpoint. Each accepted socket gets its own daemon thread. That
 * thread checks the URL token through the backend, completes the RFC 6455 handshake and then reads
 * frames, joining text fragments into JSON commands. Subscriptions are kept per connection.
 * broadcast sends a frame to each subscribed identifier of the target users, split by whether the
 * identifier's channel name contains "call". Call updates and transcripts that a client sends go
 * on to the other users the backend names for that call, never to the sending user. start must run
 * before urlFor, which reads the listener's port.
 */
class SocketStandIn(private val backend: BackendStandIn) {
    private inner class Connection(val socket: Socket, val userId: Int) {
        val out: OutputStream = socket.getOutputStream()
        val subscriptions = CopyOnWriteArrayList<String>()

        fun send(frame: JsonObject) = synchronized(out) {
            val payload = gson.toJson(frame).toByteArray(UTF_8)
            out.write(0x81)
            when {
                payload.size < 126 -> out.write(payload.size)
                payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xff) }
                else -> { out.write(127); for (i in 7 downTo 0) out.write(((payload.size.toLong() shr (8 * i)) and 0xff).toInt()) }
            }
            out.write(payload)
            out.flush()
        }
    }

    private val gson = Gson()
    private val connections = CopyOnWriteArrayList<Connection>()
    private var server: ServerSocket? = null

    fun start() {
        val listener = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        server = listener
        Thread({
            while (!listener.isClosed) {
                val socket = try { listener.accept() } catch (e: Exception) { break }
                Thread({ handle(socket) }, "socket-stand-in-connection").apply { isDaemon = true }.start()
            }
        }, "socket-stand-in").apply { isDaemon = true }.start()
    }

    fun stop() {
        server?.close()
        connections.forEach { runCatching { it.socket.close() } }
        connections.clear()
    }

    fun urlFor(token: String) =
        "ws://${InetAddress.getLoopbackAddress().hostAddress}:${server!!.localPort}/cable?token=${URLEncoder.encode(token, UTF_8)}"

    /** Pushes a message (new or changed) to every connection of the given users, on their messages channel. */
    fun sendMessage(userIds: List<Int>, message: JsonObject) = broadcast(userIds, call = false) {
        addProperty("message", gson.toJson(message))
    }

    fun sendCallUpdate(userIds: List<Int>, callUuid: String, update: String) = broadcast(userIds, call = true) {
        add("message", JsonObject().apply {
            addProperty("call_uuid", callUuid)
            addProperty("update", update)
        })
    }

    private fun isCallChannel(identifier: String) =
        runCatching { JsonParser.parseString(identifier).asJsonObject["channel"].asString }.getOrDefault(identifier)
            .contains("call", ignoreCase = true)

    private fun broadcast(userIds: List<Int>, call: Boolean, fill: JsonObject.() -> Unit) {
        for (connection in connections.filter { it.userId in userIds }) {
            for (identifier in connection.subscriptions.filter { isCallChannel(it) == call }) {
                runCatching { connection.send(JsonObject().apply { addProperty("identifier", identifier); fill() }) }
            }
        }
    }

    private fun handle(socket: Socket) {
        socket.use {
            val input = DataInputStream(socket.getInputStream().buffered())
            val request = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }.toList()
            val headers = request.drop(1).associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val token = request.firstOrNull()?.split(' ')?.getOrNull(1)?.substringAfter("token=", "")?.substringBefore('&')
                ?.let { URLDecoder.decode(it, UTF_8) }
            val userId = backend.userIdForToken(token)
            val key = headers["sec-websocket-key"]
            val out = socket.getOutputStream()
            if (userId == null || key == null) {
                out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray(UTF_8))
                return
            }
            val accept = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray(UTF_8))
            )
            out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray(UTF_8))
            out.flush()
            val connection = Connection(socket, userId)
            connections.add(connection)
            try {
                connection.send(JsonObject().apply { addProperty("type", "welcome") })
                val text = ByteArrayOutputStream()
                while (true) {
                    val b0 = input.readUnsignedByte()
                    val b1 = input.readUnsignedByte()
                    var length = (b1 and 0x7f).toLong()
                    if (length == 126L) length = input.readUnsignedShort().toLong() else if (length == 127L) length = input.readLong()
                    val mask = if (b1 and 0x80 != 0) ByteArray(4).also { input.readFully(it) } else null
                    val payload = ByteArray(length.toInt()).also { input.readFully(it) }
                    if (mask != null) for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
                    when (b0 and 0x0f) {
                        0x0, 0x1 -> {
                            text.write(payload)
                            if (b0 and 0x80 != 0) {
                                command(connection, String(text.toByteArray(), UTF_8))
                                text.reset()
                            }
                        }
                        0x8 -> {
                            synchronized(connection.out) { out.write(0x88); out.write(0); out.flush() }
                            return
                        }
                        0x9 -> synchronized(connection.out) { out.write(0x8a); out.write(payload.size); out.write(payload); out.flush() }
                    }
                }
            } catch (e: Exception) {
                // the connection ended
            } finally {
                connections.remove(connection)
            }
        }
    }

    private fun command(connection: Connection, text: String) {
        val frame = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: return
        val identifier = frame["identifier"]?.asString ?: return
        when (frame["command"]?.asString) {
            "subscribe" -> {
                if (identifier !in connection.subscriptions) connection.subscriptions.add(identifier)
                connection.send(JsonObject().apply {
                    addProperty("identifier", identifier)
                    addProperty("type", "confirm_subscription")
                })
            }
            "unsubscribe" -> connection.subscriptions.remove(identifier)
            "message" -> {
                if (!isCallChannel(identifier)) return
                val data = runCatching { JsonParser.parseString(frame["data"].asString).asJsonObject }.getOrNull() ?: return
                val uuid = data["call_uuid"]?.asString ?: return
                if (data.has("update")) {
                    val update = data["update"].asString
                    sendCallUpdate(backend.callUpdate(connection.userId, uuid, update) - connection.userId, uuid, update)
                } else if (data.has("message")) {
                    val transcript = runCatching { backend.transcript(connection.userId, data) }.getOrNull() ?: return
                    broadcast(backend.callParticipants(connection.userId, uuid) - connection.userId, call = true) {
                        addProperty("message", gson.toJson(transcript))
                    }
                }
            }
        }
    }

    private fun readLine(input: DataInputStream): String? {
        val line = ByteArrayOutputStream()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.size() == 0) null else line.toString(UTF_8)
            if (c == '\n'.code) return line.toString(UTF_8).removeSuffix("\r")
            line.write(c)
        }
    }
}
