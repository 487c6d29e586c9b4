// Stand-in for the Teldalio backend (REST API at https://api.service.example/api/v1/ and its
// ActionCable-style websocket), which cannot be reached here. A small in-memory server on loopback
// (the JDK's com.sun.net.httpserver plus Gson) that keeps users, contacts, conversations, messages,
// groups, quick chats and calls and answers every endpoint of the app's Retrofit interfaces
// (app/chat/api) from that state. JSON field names follow the app's models.
// Translation is plain: the real backend translates each message into its readers' languages; no
// served package offers translation, so here each reader's translation is the text left as it is
// (message_translations). Call transcripts stay untranslated (empty call_message_translations).
// Requests must carry, in the Authorization header, an ID token issued by the sign-in stand-in
// (stubs/com/google/firebase/auth); see stubs.auth.IdTokens.
//
// Start: BackendStandIn().start() (port 0 = any free loopback port) returns the base URL to set as
// the app's setting "teldalio.api.base_url"; stop(). From a shell: the main() below.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import stubs.auth.IdTokens
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.UTF_8
import java.time.Instant
import java.util.UUID
import java.util.concurrent.Executors

/** An HTTP server on loopback ([port] 0 = any free one), started, handing each request to [handle]; for the stand-ins. */
fun loopbackServer(port: Int, handle: (HttpExchange) -> Unit): HttpServer =
    HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        executor = Executors.newCachedThreadPool()
        createContext("/") { exchange -> handle(exchange) }
        start()
    }

class BackendStandIn {
    class HttpError(val status: Int, val body: JsonObject) : Exception(body.toString())

    private class Upload(val contentType: String, val bytes: ByteArray)
    private class Part(val name: String, val fileName: String?, val contentType: String?, val bytes: ByteArray) {
        val text get() = String(bytes, UTF_8)
    }

    private class Conversation(
        val id: Int,
        val participants: MutableList<Int>,
        val createdAt: Instant,
        var group: JsonObject? = null,
        val quickChat: Boolean = false,
        var open: Boolean = false,
        var quickChatName: String? = null,
        val messages: MutableList<JsonObject> = mutableListOf(),
    )

    private class Call(val id: Int, val uuid: String, val createdBy: Int, val participants: List<Int>, val createdAt: Instant) {
        var answerDate: Instant? = null
        var closeDate: Instant? = null
    }

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val lock = Any()
    private var nextId = 1
    private val users = linkedMapOf<Int, JsonObject>()
    private val accountsByUid = mutableMapOf<String, Int>() // sign-in uid -> user id
    private val addressBooks = mutableMapOf<Int, MutableMap<String, String?>>() // phone -> name
    private val blocked = mutableMapOf<Int, MutableMap<String, String?>>()
    private val conversations = linkedMapOf<Int, Conversation>()
    private val calls = linkedMapOf<String, Call>()
    private val ratings = mutableListOf<Triple<Int, Int, Int>>()
    private val freeTrialsTaken = mutableSetOf<Int>()
    private val uploads = mutableMapOf<Int, Upload>()
    /** The devices signed out: the user's id and the push token the app sent (null when it had none). */
    val signOuts = mutableListOf<Pair<Int, String?>>()
    /** The requests served, in order: method and path (with its query), e.g. "GET /api/v1/chat/conversations/7/messages?page=1". */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
    private var server: HttpServer? = null
    var socket: SocketStandIn? = null
        private set
    var baseUrl: String = ""
        private set

    /** Starts on loopback; returns the API base URL (with its trailing slash). */
    fun start(port: Int = 0): String {
        val http = loopbackServer(port) { exchange -> serve(exchange) }
        server = http
        socket = SocketStandIn(this).also { it.start() }
        baseUrl = "http://${InetAddress.getLoopbackAddress().hostAddress}:${http.address.port}/api/v1/"
        return baseUrl
    }

    /** The ratings given so far: (user id, conversation id, rating). */
    fun ratings(): List<Triple<Int, Int, Int>> = synchronized(lock) { ratings.toList() }

    fun stop() {
        socket?.stop()
        server?.stop(0)
        (server?.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
        server = null
    }

    private fun newId() = nextId++

    private fun serve(exchange: HttpExchange) {
        val status: Int
        val body: ByteArray
        var contentType = "application/json; charset=utf-8"
        try {
            val path = exchange.requestURI.rawPath
            requests.add("${exchange.requestMethod} $path" + (exchange.requestURI.rawQuery?.let { "?$it" } ?: ""))
            if (exchange.requestMethod == "GET" && path.startsWith("/files/")) {
                val upload = synchronized(lock) { uploads[path.removePrefix("/files/").toIntOrNull()] }
                    ?: throw HttpError(404, error("Not found"))
                contentType = upload.contentType
                status = 200
                body = upload.bytes
            } else {
                if (!path.startsWith("/api/v1/")) throw HttpError(404, error("Not found"))
                val answer = synchronized(lock) { route(exchange, path.removePrefix("/api/v1/")) }
                status = 200
                body = gson.toJson(answer).toByteArray(UTF_8)
            }
        } catch (e: HttpError) {
            respond(exchange, e.status, contentType, gson.toJson(e.body).toByteArray(UTF_8))
            return
        } catch (e: Exception) {
            respond(exchange, 500, contentType, gson.toJson(error(e.toString())).toByteArray(UTF_8))
            return
        }
        respond(exchange, status, contentType, body)
    }

    private fun respond(exchange: HttpExchange, status: Int, contentType: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun error(message: String) = JsonObject().apply { addProperty("message", message) }

    /** The signed-in user's claims, from the ID token in the Authorization header. */
    private fun claimsOf(exchange: HttpExchange): IdTokens.Claims {
        val header = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        return IdTokens.verify(header) ?: throw HttpError(401, error("Token invalid"))
    }

    private fun phoneOf(exchange: HttpExchange): String = claimsOf(exchange).phoneNumber

    private fun userIdByPhone(phone: String): Int? = users.values.firstOrNull { it["phone_number"].asString == phone }?.get("id")?.asInt

    /**
     * The account of a sign-in: the one registered with its uid, else the one with its phone number.
     * An account takes the phone number of its sign-in's token, so a changed number takes effect here.
     */
    private fun accountOf(claims: IdTokens.Claims): Int? {
        val id = accountsByUid[claims.uid]?.takeIf { it in users } ?: userIdByPhone(claims.phoneNumber) ?: return null
        users.getValue(id).addProperty("phone_number", claims.phoneNumber)
        return id
    }

    /** The registered caller's id; 404 while the phone number has no account yet. */
    private fun callerId(exchange: HttpExchange): Int =
        accountOf(claimsOf(exchange)) ?: throw HttpError(404, error("Not found"))

    internal fun userIdForToken(token: String?): Int? = synchronized(lock) {
        IdTokens.verify(token)?.let { accountOf(it) }
    }

    private fun route(exchange: HttpExchange, path: String): Any {
        val method = exchange.requestMethod
        val query = parseQuery(exchange.requestURI.rawQuery)
        val seg = path.trimEnd('/').split('/')
        fun json(): JsonObject = JsonParser.parseString(String(exchange.requestBody.readBytes(), UTF_8).ifBlank { "{}" }).asJsonObject
        fun parts(): Map<String, List<Part>> = parseMultipart(exchange).groupBy { it.name }
        fun p(vararg s: String) = seg.size == s.size && s.indices.all { s[it] == "*" || s[it] == seg[it] }

        return when {
            // identity/users
            method == "POST" && p("identity", "users", "register") ->
                register(phoneOf(exchange), json()).also { accountsByUid[claimsOf(exchange).uid] = it["id"].asInt }
            method == "GET" && p("identity", "users", "current") -> userResponse(callerId(exchange))
            method == "PATCH" && p("identity", "users", "update") -> updateUser(callerId(exchange), json())
            method == "POST" && p("identity", "users", "set_profile_picture") -> {
                val me = callerId(exchange)
                val image = parts()["image"]?.firstOrNull() ?: throw HttpError(422, error("Missing image"))
                if (image.bytes.isEmpty()) throw HttpError(422, error("Empty image"))
                users.getValue(me).addProperty("profile_picture", store(image))
                userResponse(me)
            }
            method == "POST" && p("identity", "users", "sign_out") -> {
                signOuts.add(callerId(exchange) to json().str("push_token"))
                JsonObject()
            }
            method == "DELETE" && p("identity", "users", "delete") -> deleteUser(callerId(exchange), query["reasons"].orEmpty())
            method == "GET" && p("identity", "websocket", "connection_url") -> {
                callerId(exchange)
                val token = exchange.requestHeaders.getFirst("Authorization")!!.removePrefix("Bearer ").trim()
                JsonObject().apply { addProperty("url", socket!!.urlFor(token)) }
            }
            method == "GET" && p("identity", "users", "translation_languages") -> {
                phoneOf(exchange)
                JsonObject().apply { add("languages", translationLanguages()) }
            }
            // chat/contacts
            method == "GET" && p("chat", "contacts") -> contacts(callerId(exchange))
            method == "POST" && p("chat", "contacts", "upload_contacts") -> {
                val me = callerId(exchange)
                val book = addressBooks.getOrPut(me) { linkedMapOf() }
                json().getAsJsonArray("contacts")?.forEach { c ->
                    val o = c.asJsonObject
                    book[o["phone_number"].asString] = o.str("name")
                }
                JsonObject().apply { addProperty("message", "${book.size} contacts stored") }
            }
            method == "POST" && p("chat", "contacts", "on_platform") -> {
                val me = callerId(exchange)
                val list = JsonArray()
                json().getAsJsonArray("phone_numbers")?.forEach { n ->
                    userIdByPhone(n.asString)?.let { list.add(contactOf(me, it, null)) }
                }
                JsonObject().apply { add("contacts", list) }
            }
            method == "POST" && p("chat", "contacts", "block") -> {
                val body = json()
                blocked.getOrPut(callerId(exchange)) { linkedMapOf() }[body["phone_number"].asString] = body.str("name")
                JsonObject()
            }
            method == "POST" && p("chat", "contacts", "unblock") -> {
                blocked[callerId(exchange)]?.remove(json()["phone_number"].asString)
                JsonObject()
            }
            method == "GET" && p("chat", "contacts", "blocked_contacts") -> {
                val me = callerId(exchange)
                val list = JsonArray()
                blocked[me].orEmpty().forEach { (phone, name) -> list.add(contactJson(me, phone, name)) }
                JsonObject().apply { add("contacts", list) }
            }
            method == "POST" && p("chat", "contacts", "block_unknown_contacts") -> {
                val me = callerId(exchange)
                users.getValue(me).addProperty("block_unknown_users", json()["block_unknown_users"].asBoolean)
                userResponse(me)
            }
            // chat/conversations
            method == "GET" && p("chat", "conversations") -> {
                val me = callerId(exchange)
                val list = JsonArray()
                conversations.values.filter { me in it.participants }.forEach { list.add(render(it, me)) }
                JsonObject().apply { add("conversations", list) }
            }
            method == "POST" && p("chat", "conversations", "with_phone_number") -> withPhoneNumber(callerId(exchange), json()["phone_number"].asString)
            method == "GET" && p("chat", "conversations", "*") -> {
                val me = callerId(exchange)
                conversationResponse(conversationOf(me, seg[2]), me)
            }
            method == "GET" && p("chat", "conversations", "*", "messages") -> {
                val me = callerId(exchange)
                val conv = conversationOf(me, seg[2])
                val page = maxOf(1, query["page"]?.firstOrNull()?.toIntOrNull() ?: 1)
                val end = conv.messages.size - (page - 1) * PAGE_SIZE
                val list = JsonArray()
                if (end > 0) conv.messages.subList(maxOf(0, end - PAGE_SIZE), end).forEach { list.add(it) }
                JsonObject().apply { add("messages", list) }
            }
            method == "POST" && p("chat", "conversations", "*", "add_message") -> {
                val me = callerId(exchange)
                addMessage(me, conversationOf(me, seg[2]), parts(), null, forwarded = false)
            }
            method == "POST" && p("chat", "conversations", "*", "messages", "*", "add_reply") -> {
                val me = callerId(exchange)
                val conv = conversationOf(me, seg[2])
                addMessage(me, conv, parts(), messageOf(conv, seg[4]), forwarded = false)
            }
            method == "PATCH" && p("chat", "conversations", "*", "messages", "*") -> {
                val me = callerId(exchange)
                val conv = conversationOf(me, seg[2])
                val message = ownMessage(me, conv, seg[4])
                message.addProperty("original_message", json()["original_message"].asString)
                message.addProperty("edited", true)
                translate(conv, message)
                changed(conv, message)
            }
            method == "DELETE" && p("chat", "conversations", "*", "messages", "*") -> {
                val me = callerId(exchange)
                val conv = conversationOf(me, seg[2])
                val message = ownMessage(me, conv, seg[4])
                message.addProperty("deleted", true)
                changed(conv, message)
            }
            method == "POST" && p("chat", "conversations", "*", "messages", "*", "read") -> {
                val me = callerId(exchange)
                val conv = conversationOf(me, seg[2])
                val message = messageOf(conv, seg[4])
                if (message["user_id"].asInt != me) message.addProperty("read", true)
                // The read receipt goes to the others (the author sees the message read); the reader has it already.
                changed(conv, message, conv.participants - me)
            }
            method == "POST" && p("chat", "conversations", "*", "messages", "*") -> {
                val me = callerId(exchange)
                val conv = conversationOf(me, seg[2])
                val message = messageOf(conv, seg[4])
                val reactions = message.getAsJsonArray("reactions")
                reactions.add(JsonObject().apply {
                    addProperty("id", newId())
                    addProperty("reaction", json()["reaction"].asString)
                })
                changed(conv, message)
            }
            method == "POST" && p("chat", "conversations", "messages", "*", "forward_message") -> forward(callerId(exchange), seg[3], json())
            // chat/quick_chat
            method == "POST" && p("chat", "quick_chat", "create") -> {
                val me = callerId(exchange)
                val conv = Conversation(newId(), mutableListOf(me), Instant.now(), quickChat = true, open = true, quickChatName = json().str("name"))
                conversations[conv.id] = conv
                conversationResponse(conv, me)
            }
            method == "POST" && p("chat", "quick_chat", "close") -> {
                val me = callerId(exchange)
                val conv = conversationOf(me, json()["conversation_id"].asString)
                if (!conv.quickChat) throw HttpError(422, error("Not a quick chat"))
                conv.open = false
                conversationResponse(conv, me)
            }
            method == "POST" && p("chat", "ratings", "add_rating") -> {
                val me = callerId(exchange)
                val body = json()
                val conv = conversationOf(me, body["conversation_id"].asString)
                val rating = body["rating"].asInt
                if (rating !in 1..5) throw HttpError(422, error("Rating must be 1 to 5"))
                ratings.add(Triple(me, conv.id, rating))
                JsonObject().apply { addProperty("message", "Thank you for your feedback") }
            }
            // chat/groups
            method == "POST" && p("chat", "groups", "create") -> {
                val me = callerId(exchange)
                val form = parts()
                val ids = form["participants_ids"]?.firstOrNull()?.text.orEmpty().trim('[', ']', ' ')
                    .split(',').mapNotNull { it.trim().trim('"').toIntOrNull() }.filter { it in users }
                val conv = Conversation(newId(), (listOf(me) + ids).distinct().toMutableList(), Instant.now())
                conv.group = JsonObject().apply {
                    addProperty("id", conv.id.toString())
                    addProperty("name", form["name"]?.firstOrNull()?.text ?: throw HttpError(422, error("Missing name")))
                    addProperty("image", form["image"]?.firstOrNull()?.takeIf { it.bytes.isNotEmpty() }?.let { store(it) })
                }
                conversations[conv.id] = conv
                JsonObject().apply { add("conversation", render(conv, me)) }
            }
            method == "POST" && (p("chat", "groups", "add_members") || p("chat", "groups", "remove_members")) -> {
                val me = callerId(exchange)
                val body = json()
                val conv = conversationOf(me, body["id"].asString)
                if (conv.group == null) throw HttpError(422, error("Not a group"))
                val members = body.getAsJsonArray("members").mapNotNull { it.asString.toIntOrNull() }
                if (seg[2] == "add_members") members.filter { it in users && it !in conv.participants }.forEach { conv.participants.add(it) }
                else conv.participants.removeAll(members.toSet())
                JsonObject().apply { add("conversation", render(conv, me)) }
            }
            method == "POST" && p("chat", "groups", "update") -> {
                val me = callerId(exchange)
                val form = parts()
                val conv = conversationOf(me, form["id"]?.firstOrNull()?.text.orEmpty())
                val group = conv.group ?: throw HttpError(422, error("Not a group"))
                form["name"]?.firstOrNull()?.text?.let { group.addProperty("name", it) }
                form["image"]?.firstOrNull()?.takeIf { it.bytes.isNotEmpty() }?.let { group.addProperty("image", store(it)) }
                JsonObject().apply { add("conversation", render(conv, me)) }
            }
            // chat/calls
            method == "POST" && p("chat", "calls", "create") -> {
                val me = callerId(exchange)
                val other = json()["other_user_id"].asInt
                if (other !in users) throw HttpError(404, error("Not found"))
                val call = Call(newId(), UUID.randomUUID().toString(), me, listOf(me, other), Instant.now())
                calls[call.uuid] = call
                callResponse(call, me)
            }
            method == "GET" && p("chat", "calls") -> {
                val me = callerId(exchange)
                val list = JsonArray()
                calls.values.filter { me in it.participants }.reversed().forEach { list.add(callJson(it, me)) }
                JsonObject().apply { add("calls", list) }
            }
            method == "POST" && p("chat", "calls") -> {
                val me = callerId(exchange)
                callResponse(callOf(me, json()["uuid"].asString), me)
            }
            method == "POST" && p("chat", "calls", "end") -> {
                val me = callerId(exchange)
                val call = callOf(me, json()["uuid"].asString)
                if (call.closeDate == null) call.closeDate = Instant.now()
                socket?.sendCallUpdate(call.participants - me, call.uuid, "close")
                JsonObject()
            }
            // payments
            method == "GET" && p("payments", "had_free_trial") -> {
                val me = callerId(exchange)
                JsonObject().apply { addProperty("had_free_trial", me in freeTrialsTaken) }
            }
            else -> throw HttpError(404, error("No route for $method $path"))
        }
    }

    // ---- users ----

    private fun register(phone: String, body: JsonObject): JsonObject {
        val id = userIdByPhone(phone) ?: newId()
        val user = users[id] ?: JsonObject().apply {
            addProperty("id", id)
            addProperty("phone_number", phone)
            add("profile_picture", JsonNull.INSTANCE)
            addProperty("about", "")
            addProperty("blocked", false)
            addProperty("block_unknown_users", false)
        }
        for (key in listOf("name", "language", "call_language", "birthdate", "gender", "cultural_background")) {
            user.add(key, body[key] ?: JsonNull.INSTANCE)
        }
        users[id] = user
        return user
    }

    private fun updateUser(me: Int, body: JsonObject): JsonObject {
        val user = users.getValue(me)
        for (key in listOf("name", "language", "call_language", "about", "gender", "cultural_background", "birthdate")) {
            if (body.has(key)) user.add(key, body[key])
        }
        return userResponse(me)
    }

    private fun deleteUser(me: Int, reasons: List<String>): JsonObject {
        val phone = users.getValue(me)["phone_number"].asString
        users.remove(me)
        addressBooks.remove(me)
        blocked.remove(me)
        conversations.values.forEach { it.participants.remove(me) }
        conversations.values.removeAll { it.participants.isEmpty() }
        return JsonObject().apply { addProperty("message", "Account $phone deleted" + if (reasons.isEmpty()) "" else " (${reasons.joinToString()})") }
    }

    /** Another user as [me] sees them: "blocked" comes from [me]'s own block list, the stored user stays as it is. */
    private fun userFor(me: Int, id: Int) = users.getValue(id).deepCopy().apply {
        addProperty("blocked", blocked[me]?.containsKey(get("phone_number").asString) == true)
    }

    private fun userResponse(id: Int) = JsonObject().apply { add("user", users.getValue(id).deepCopy()) }

    private fun translationLanguages(): JsonArray {
        val list = JsonArray()
        java.util.Locale.getISOLanguages().sorted().forEach { code ->
            val locale = java.util.Locale.forLanguageTag(code)
            list.add(JsonObject().apply {
                addProperty("name", code)
                addProperty("translation", locale.getDisplayLanguage(locale).ifBlank { code })
            })
        }
        return list
    }

    // ---- contacts ----

    private fun contactJson(me: Int, phone: String, name: String?): JsonObject {
        val user = userIdByPhone(phone)?.let { users[it] }
        return JsonObject().apply {
            addProperty("id", user?.get("id")?.asInt?.toString())
            addProperty("phone_number", phone)
            addProperty("name", name ?: user?.str("name"))
            addProperty("profile_picture", user?.str("profile_picture"))
            addProperty("blocked", blocked[me]?.containsKey(phone) == true)
        }
    }

    private fun contactOf(me: Int, userId: Int, name: String?) = contactJson(me, users.getValue(userId)["phone_number"].asString, name)

    private fun contacts(me: Int): JsonObject {
        val onApp = JsonArray()
        val outside = JsonArray()
        addressBooks[me].orEmpty().forEach { (phone, name) ->
            (if (userIdByPhone(phone) != null) onApp else outside).add(contactJson(me, phone, name))
        }
        return JsonObject().apply {
            add("on_app_contacts", onApp)
            add("outside_contacts", outside)
        }
    }

    // ---- conversations and messages ----

    private fun conversationOf(me: Int, id: String): Conversation {
        val conv = id.toIntOrNull()?.let { conversations[it] } ?: throw HttpError(404, error("Not found"))
        // A quick chat is open to anyone with its link while it is open.
        if (me !in conv.participants) {
            if (conv.quickChat && conv.open) conv.participants.add(me) else throw HttpError(404, error("Not found"))
        }
        return conv
    }

    private fun messageOf(conv: Conversation, id: String) =
        conv.messages.firstOrNull { it["id"].asString == id } ?: throw HttpError(404, error("Not found"))

    private fun ownMessage(me: Int, conv: Conversation, id: String): JsonObject {
        val message = messageOf(conv, id)
        if (message["user_id"].asInt != me) throw HttpError(403, error("Not your message"))
        return message
    }

    private fun isBlockedBy(owner: Int, other: Int): Boolean {
        val phone = users[other]?.get("phone_number")?.asString ?: return false
        if (blocked[owner]?.containsKey(phone) == true) return true
        return users[owner]?.get("block_unknown_users")?.asBoolean == true && addressBooks[owner]?.containsKey(phone) != true
    }

    private fun withPhoneNumber(me: Int, phone: String): JsonObject {
        val other = userIdByPhone(phone) ?: throw HttpError(422, error("No user with this phone number"))
        if (other == me) throw HttpError(422, error("You cannot start a conversation with yourself"))
        if (isBlockedBy(other, me)) throw HttpError(422, error("This user does not accept your messages"))
        val conv = conversations.values.firstOrNull {
            it.group == null && !it.quickChat && it.participants.toSet() == setOf(me, other)
        } ?: Conversation(newId(), mutableListOf(me, other), Instant.now()).also { conversations[it.id] = it }
        return conversationResponse(conv, me)
    }

    private fun conversationResponse(conv: Conversation, me: Int) = JsonObject().apply { add("conversation", render(conv, me)) }

    private fun render(conv: Conversation, me: Int) = JsonObject().apply {
        addProperty("id", conv.id.toString())
        add("other_participants", JsonArray().also { list -> conv.participants.filter { it != me }.forEach { list.add(userFor(me, it)) } })
        add("last_message", conv.messages.lastOrNull() ?: JsonNull.INSTANCE)
        add("group", conv.group ?: JsonNull.INSTANCE)
        addProperty("created_at", conv.createdAt.toString())
        addProperty("with_teldalio", false)
        addProperty("quick_chat", conv.quickChat)
        addProperty("open", conv.open)
        addProperty("url", if (conv.quickChat) baseUrl.removeSuffix("api/v1/") + "quick_chat/${conv.id}" else null)
        addProperty("quick_chat_name", conv.quickChatName)
    }

    private fun store(part: Part): String {
        val id = newId()
        uploads[id] = Upload(part.contentType ?: "application/octet-stream", part.bytes)
        return baseUrl.removeSuffix("api/v1/") + "files/$id"
    }

    // Each reader's translation, here the text left as it is (see the note at the top).
    private fun translate(conv: Conversation, message: JsonObject) {
        val readers = conv.participants.filter { it != message["user_id"].asInt }
        message.add("message_translations", JsonArray().also { list ->
            readers.forEach { reader ->
                list.add(JsonObject().apply {
                    addProperty("id", newId())
                    addProperty("translation", message["original_message"].asString)
                    addProperty("message_at", message["id"].asInt)
                    addProperty("user_id", reader)
                    addProperty("updated_at", Instant.now().toString())
                })
            }
        })
    }

    private fun newMessage(me: Int, conv: Conversation, text: String, sentDate: String): JsonObject {
        val sender = users.getValue(me)
        return JsonObject().apply {
            addProperty("id", newId())
            addProperty("original_message", text)
            addProperty("device_sent_date", parseInstant(sentDate).toString())
            addProperty("status", "sent")
            addProperty("language", sender.str("language") ?: "en")
            addProperty("conversation_id", conv.id)
            addProperty("user_id", me)
            addProperty("read", false)
            addProperty("deleted", false)
            addProperty("forwarded", false)
            addProperty("edited", false)
            addProperty("updated_at", Instant.now().toString())
            add("reactions", JsonArray())
            add("image", JsonNull.INSTANCE)
            add("video", JsonNull.INSTANCE)
            add("document", JsonNull.INSTANCE)
            add("language_name", JsonNull.INSTANCE)
            add("user", sender.deepCopy())
            add("translated_from_language", JsonNull.INSTANCE)
            add("message_parent", JsonNull.INSTANCE)
        }.also { translate(conv, it) }
    }

    private fun addMessage(me: Int, conv: Conversation, form: Map<String, List<Part>>, parent: JsonObject?, forwarded: Boolean): JsonObject {
        if (conv.quickChat && !conv.open) throw HttpError(422, error("This quick chat is closed"))
        if (conv.group == null && !conv.quickChat && conv.participants.any { it != me && isBlockedBy(it, me) }) {
            throw HttpError(422, error("This user does not accept your messages"))
        }
        val text = form["original_message"]?.firstOrNull()?.text.orEmpty()
        val sentDate = form["device_sent_date"]?.firstOrNull()?.text ?: Instant.now().toString()
        val message = newMessage(me, conv, text, sentDate)
        val image = form["image"]?.firstOrNull()
        val video = form["video"]?.firstOrNull()
        val document = form["document"]?.firstOrNull()
        for (file in listOfNotNull(image, video, document)) {
            if (file.bytes.size > MAX_UPLOAD) {
                throw HttpError(413, JsonObject().apply {
                    addProperty("max_size", MAX_UPLOAD)
                    addProperty("message", "The file is too big")
                })
            }
        }
        if (text.isBlank() && image == null && video == null && document == null) throw HttpError(422, error("Empty message"))
        image?.let { message.add("image", JsonObject().apply { addProperty("id", newId()); addProperty("url", store(it)) }) }
        video?.let {
            message.add("video", JsonObject().apply {
                addProperty("id", newId())
                add("thumbnail", form["video_thumbnail"]?.firstOrNull()?.let { t ->
                    JsonObject().apply { addProperty("id", newId()); addProperty("url", store(t)) }
                } ?: JsonNull.INSTANCE)
                addProperty("video_url", store(it))
            })
        }
        document?.let {
            message.add("document", JsonObject().apply {
                addProperty("id", newId())
                addProperty("size", it.bytes.size)
                addProperty("name", it.fileName ?: "document")
                addProperty("url", store(it))
            })
        }
        parent?.let { message.add("message_parent", it.deepCopy().apply { add("message_parent", JsonNull.INSTANCE) }) }
        message.addProperty("forwarded", forwarded)
        conv.messages.add(message)
        socket?.sendMessage(conv.participants, message)
        return JsonObject().apply { add("message", message) }
    }

    private fun changed(conv: Conversation, message: JsonObject, to: List<Int> = conv.participants): JsonObject {
        message.addProperty("updated_at", Instant.now().toString())
        socket?.sendMessage(to, message)
        return JsonObject().apply { add("message", message) }
    }

    private fun forward(me: Int, messageId: String, body: JsonObject): JsonObject {
        val source = conversations.values.filter { me in it.participants }
            .firstNotNullOfOrNull { c -> c.messages.firstOrNull { it["id"].asString == messageId } }
            ?: throw HttpError(404, error("Not found"))
        val targets = mutableListOf<Conversation>()
        body.getAsJsonArray("conversation_ids")?.forEach { targets.add(conversationOf(me, it.asString)) }
        body.getAsJsonArray("phone_numbers")?.forEach { phone ->
            val id = withPhoneNumber(me, phone.asString).getAsJsonObject("conversation")["id"].asString
            targets.add(conversationOf(me, id))
        }
        val sentDate = body.str("device_sent_date") ?: Instant.now().toString()
        for (target in targets.distinctBy { it.id }) {
            val copy = newMessage(me, target, source["original_message"].asString, sentDate)
            for (key in listOf("image", "video", "document")) copy.add(key, source[key].deepCopy())
            copy.addProperty("forwarded", true)
            target.messages.add(copy)
            socket?.sendMessage(target.participants, copy)
        }
        // "deleted": the original is removed once forwarded
        if (body["deleted"]?.asBoolean == true && source["user_id"].asInt == me) source.addProperty("deleted", true)
        return JsonObject()
    }

    // ---- calls ----

    private fun callOf(me: Int, uuid: String) =
        calls[uuid]?.takeIf { me in it.participants } ?: throw HttpError(404, error("Not found"))

    private fun callJson(call: Call, me: Int) = JsonObject().apply {
        addProperty("id", call.id)
        addProperty("uuid", call.uuid)
        addProperty("created_at", call.createdAt.toString())
        add("other_participants", JsonArray().also { list -> call.participants.filter { it != me && it in users }.forEach { list.add(userFor(me, it)) } })
        addProperty("answer_date", call.answerDate?.toString())
        addProperty("close_date", call.closeDate?.toString())
        add("created_by", if (call.createdBy in users) userFor(me, call.createdBy) else JsonNull.INSTANCE)
    }

    private fun callResponse(call: Call, me: Int) = JsonObject().apply {
        add("details", callJson(call, me))
        // A LiveKit server admits a client only with a JWT access token signed with the server's
        // API key and secret; the token here is the call uuid and the caller's id joined by a
        // colon in plain text, not such a JWT.
        add("access", JsonObject().apply {
            // The media connection (LiveKit) has its own stand-in; the room is named by the call uuid.
            addProperty("token", "${call.uuid}:$me")
            addProperty("endpoint", "ws://${InetAddress.getLoopbackAddress().hostAddress}/livekit")
        })
    }

    internal fun callParticipants(userId: Int, uuid: String): List<Int> = synchronized(lock) {
        calls[uuid]?.participants?.takeIf { userId in it }.orEmpty()
    }

    /** A call-state update sent over the socket (the app's CallStateUpdate values): "open" from the callee answers the call, "close" ends it. */
    internal fun callUpdate(userId: Int, uuid: String, update: String): List<Int> = synchronized(lock) {
        val call = calls[uuid]?.takeIf { userId in it.participants } ?: return emptyList()
        if (update == "close") {
            if (call.closeDate == null) call.closeDate = Instant.now()
        } else if (update == "open" && userId != call.createdBy && call.answerDate == null) {
            call.answerDate = Instant.now()
        }
        call.participants
    }

    internal fun transcript(userId: Int, data: JsonObject): JsonObject = synchronized(lock) {
        val call = calls[data.str("call_uuid")] ?: throw HttpError(404, error("Not found"))
        JsonObject().apply {
            addProperty("id", newId())
            addProperty("original_message", data.str("message").orEmpty())
            addProperty("device_sent_date", data.str("device_sent_date")?.let { parseInstant(it) }?.toString() ?: Instant.now().toString())
            addProperty("language", users[userId]?.str("call_language") ?: "en")
            addProperty("call_id", call.id)
            addProperty("call_uuid", call.uuid)
            addProperty("user_id", userId)
            add("call_message_translations", JsonArray()) // untranslated: see the note at the top
            addProperty("updated_at", Instant.now().toString())
            add("user", users[userId] ?: JsonNull.INSTANCE)
        }
    }

    // ---- parsing ----

    private fun parseQuery(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val i = it.indexOf('=')
            val key = URLDecoder.decode(if (i < 0) it else it.substring(0, i), UTF_8)
            key.removeSuffix("[]") to URLDecoder.decode(if (i < 0) "" else it.substring(i + 1), UTF_8)
        }.groupBy({ it.first }, { it.second })

    private fun parseMultipart(exchange: HttpExchange): List<Part> {
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: throw HttpError(400, error("Expected multipart"))
        val boundary = type.substringAfter("boundary=", "").trim('"').ifEmpty { throw HttpError(400, error("Expected multipart")) }
        val body = exchange.requestBody.readBytes()
        val delimiter = "--$boundary".toByteArray(UTF_8)
        val result = mutableListOf<Part>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val partStart = start + delimiter.size
            if (partStart + 1 < body.size && body[partStart] == '-'.code.toByte() && body[partStart + 1] == '-'.code.toByte()) break
            val next = indexOf(body, delimiter, partStart)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(UTF_8), partStart)
            val headers = String(body, partStart, headerEnd - partStart, UTF_8).split("\r\n").filter { it.isNotBlank() }
                .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val disposition = headers["content-disposition"].orEmpty()
            val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1).orEmpty()
            val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            result.add(Part(name, fileName, headers["content-type"], body.copyOfRange(headerEnd + 4, next - 2)))
            start = next
        }
        return result
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - pattern.size) {
            for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
            return i
        }
        return -1
    }

    /** ISO-8601 instants, epoch milliseconds, or the app's backend format (yyyy-MM-dd'T'HH:mm:ss.SSSZ, offset as +0200). */
    private fun parseInstant(text: String): Instant = try {
        Instant.parse(text)
    } catch (e: java.time.format.DateTimeParseException) {
        text.toLongOrNull()?.let { return Instant.ofEpochMilli(it) }
        try {
            java.time.OffsetDateTime.parse(text, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")).toInstant()
        } catch (e2: java.time.format.DateTimeParseException) {
            throw HttpError(422, error("Unreadable date: $text"))
        }
    }

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    companion object {
        const val PAGE_SIZE = 20
        const val MAX_UPLOAD = 25L * 1024 * 1024

        /** Runs the stand-in until the process ends: port from the first argument, else any free one. */
        @JvmStatic
        fun main(args: Array<String>) {
            val url = BackendStandIn().start(args.firstOrNull()?.toIntOrNull() ?: 0)
            println("Backend stand-in at $url (set -Dteldalio.api.base_url=$url)")
            Thread.currentThread().join()
        }
    }
}
