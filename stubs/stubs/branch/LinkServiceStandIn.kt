// Stand-in for Branch's link service (the REST API that the Branch SDK posts to), which can't be
// reached here. A small HTTPS server on loopback (the JDK's HttpsServer plus Gson) that opens app
// sessions (v1/install, v1/open: new session and device tokens) and makes short links (v1/url): each
// link request gets a new link on this server, which keeps the link's data and answers a GET of the
// link with it. Other SDK calls (events, close) are acknowledged.
// The SDK takes only an https API URL (Branch.setAPIUrl), so the server has a self-signed certificate
// for 127.0.0.1, made at start, and start() makes this JVM's HTTPS connections trust it.
//
// Start: LinkServiceStandIn().start() returns the API URL to set as the app's setting
// "teldalio.branch.api_url" (read when the application starts); stop().
package stubs.branch

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.ByteArrayInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.charset.StandardCharsets.UTF_8
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class LinkServiceStandIn {
    private val links = mutableMapOf<String, String>() // link id -> the link's data (JSON)
    private val random = SecureRandom()
    private var server: HttpsServer? = null
    var baseUrl: String = ""
        private set

    /** Starts on loopback; returns the API base URL (with its trailing slash). */
    fun start(port: Int = 0): String {
        val host = InetAddress.getLoopbackAddress()
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val certificate = selfSigned(keys, host.address)
        val password = UUID.randomUUID().toString().toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setKeyEntry("stand-in", keys.private, password, arrayOf(certificate))
        }
        val trusted = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("stand-in", certificate) }
        val context = SSLContext.getInstance("TLS")
        context.init(
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }.keyManagers,
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }.trustManagers,
            random,
        )
        // Started before Robolectric puts Conscrypt first among the security providers, the context is
        // the JDK's, whose TLS classes can't initialise under Conscrypt: they are initialised now.
        context.createSSLEngine().apply { useClientMode = true }.beginHandshake()
        val https = HttpsServer.create(InetSocketAddress(host, port), 0)
        https.httpsConfigurator = HttpsConfigurator(context)
        https.createContext("/") { exchange -> serve(exchange) }
        https.start()
        server = https
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
        baseUrl = "https://${host.hostAddress}:${https.address.port}/"
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val body = String(exchange.requestBody.readBytes(), UTF_8)
        val answer: String? = synchronized(links) {
            when {
                exchange.requestMethod == "POST" && (path == "v1/install" || path == "v1/open") -> session(json(body)).toString()
                exchange.requestMethod == "POST" && path == "v1/url" -> JsonObject().apply { addProperty("url", link(json(body))) }.toString()
                exchange.requestMethod == "GET" && path.startsWith("l/") -> links[path.removePrefix("l/")]
                exchange.requestMethod == "POST" -> "{}"
                else -> null
            }
        }
        val bytes = (answer ?: """{"error":{"message":"Not found"}}""").toByteArray(UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun json(body: String): JsonObject = JsonParser.parseString(body.ifBlank { "{}" }).asJsonObject

    private fun token() = java.lang.Long.toUnsignedString(random.nextLong())

    /** A new session of the app's install; no link was clicked to open it. */
    private fun session(request: JsonObject): JsonObject = JsonObject().apply {
        addProperty("session_id", token())
        addProperty("randomized_bundle_token", token())
        addProperty("randomized_device_token", request["randomized_device_token"]?.asString ?: token())
        addProperty("link", baseUrl + "a/" + (request["branch_key"]?.asString ?: ""))
        addProperty("data", JsonObject().apply { addProperty("+clicked_branch_link", false) }.toString())
    }

    /** A new link on this server, keeping the request's link data (its "data", sent as JSON text or object). */
    private fun link(request: JsonObject): String {
        val id = UUID.randomUUID().toString().replace("-", "").take(12)
        val data = request["data"]
        links[id] = if (data == null || data.isJsonNull) "{}" else if (data.isJsonPrimitive) data.asString else data.toString()
        return baseUrl + "l/" + id
    }

    // ---- the certificate: X.509 v3, self-signed, for the loopback address (DER written out) ----

    private fun selfSigned(keys: java.security.KeyPair, ip: ByteArray): X509Certificate {
        val sha256WithRsa = seq(tlv(0x06, hex("2A864886F70D01010B")), tlv(0x05, ByteArray(0)))
        val name = seq(tlv(0x31, seq(tlv(0x06, hex("550403")), tlv(0x0C, InetAddress.getByAddress(ip).hostAddress.toByteArray(UTF_8)))))
        val now = System.currentTimeMillis()
        val tbs = seq(
            tlv(0xA0, tlv(0x02, byteArrayOf(2))),
            tlv(0x02, ByteArray(8).also { random.nextBytes(it); it[0] = (it[0].toInt() and 0x7F).toByte() }),
            sha256WithRsa,
            name,
            seq(time(now - DAY), time(now + 30 * DAY)),
            name,
            keys.public.encoded,
            tlv(0xA3, seq(seq(tlv(0x06, hex("551D11")), tlv(0x04, seq(tlv(0x87, ip)))))),
        )
        val signature = Signature.getInstance("SHA256withRSA").apply { initSign(keys.private); update(tbs) }.sign()
        val der = seq(tbs, sha256WithRsa, tlv(0x03, byteArrayOf(0) + signature))
        return CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(der)) as X509Certificate
    }

    private fun time(millis: Long) = tlv(0x17, SimpleDateFormat("yyMMddHHmmss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis)).toByteArray(UTF_8))

    private fun seq(vararg parts: ByteArray) = tlv(0x30, parts.fold(ByteArray(0)) { all, part -> all + part })

    private fun tlv(tag: Int, body: ByteArray): ByteArray {
        val n = body.size
        val length = when {
            n < 0x80 -> byteArrayOf(n.toByte())
            n < 0x100 -> byteArrayOf(0x81.toByte(), n.toByte())
            else -> byteArrayOf(0x82.toByte(), (n shr 8).toByte(), n.toByte())
        }
        return byteArrayOf(tag.toByte()) + length + body
    }

    private fun hex(text: String) = ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    private companion object {
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
