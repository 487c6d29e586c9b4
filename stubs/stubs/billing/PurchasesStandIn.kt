// Stand-in for RevenueCat's service (https://api.revenuecat.com/v1/), the billing backend that the real
// purchases library (com.revenuecat.purchases 8.10.0) asks for the customer's entitlements. A small
// in-memory server on loopback (the JDK's com.sun.net.httpserver plus Gson) that answers the library's
// requests for what the app uses from its own state: customer info (GET subscribers/{id}), log in of
// the app user id (POST subscribers/identify; log out asks for the new anonymous id's customer info),
// and what the library loads beside them (GET subscribers/{id}/offerings: no offerings are set up, the
// app asks its products by id; GET product_entitlement_mapping).
// Every customer starts with no entitlement: unpaid. Only a test's own call, grant(), gives one.
// NOT STOOD IN: Google Play's billing (the store, a device service): the library asks it for products
// and purchases directly, so products are not found and a purchase or restore fails as the library
// reports it. Responses are not signed (the library checks signatures only when configured to).
//
// Start: PurchasesStandIn().start() (port 0 = any free loopback port) returns the URL to set as the
// app's setting "teldalio.purchases.proxy_url" (the library's proxy URL); stop().
package stubs.billing

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import stubs.backend.loopbackServer
import java.net.InetAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets.UTF_8
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

class PurchasesStandIn {
    private class Grant(val productId: String, val purchased: Instant, val expires: Instant)
    private class Customer(val id: String, val firstSeen: Instant) {
        val entitlements = linkedMapOf<String, Grant>()
    }

    private val gson = GsonBuilder().serializeNulls().create()
    private val lock = Any()
    private val customers = mutableMapOf<String, Customer>()
    private var server: HttpServer? = null

    /** Starts on loopback; returns the URL for the library's proxy URL (with its trailing slash). */
    fun start(port: Int = 0): String {
        val http = loopbackServer(port) { exchange -> serve(exchange) }
        server = http
        return "http://${InetAddress.getLoopbackAddress().hostAddress}:${http.address.port}/"
    }

    fun stop() {
        server?.stop(0)
        (server?.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
        server = null
    }

    /** A test's grant: the customer gets the entitlement as a promotional one, active for 30 days. */
    fun grant(appUserId: String, entitlementId: String) = synchronized(lock) {
        val now = now()
        customer(appUserId).entitlements[entitlementId] = Grant("promotional_$entitlementId", now, now + Duration.ofDays(30))
    }

    private fun now() = Instant.now().truncatedTo(ChronoUnit.SECONDS)

    private fun customer(id: String) = customers.getOrPut(id) { Customer(id, now()) }

    private fun serve(exchange: HttpExchange) {
        val (status, answer) = try {
            synchronized(lock) { route(exchange) }
        } catch (e: Exception) {
            500 to error(e.toString())
        }
        val body = gson.toJson(answer).toByteArray(UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun error(message: String) = JsonObject().apply { addProperty("code", 0); addProperty("message", message) }

    private fun route(exchange: HttpExchange): Pair<Int, JsonObject> {
        val method = exchange.requestMethod
        val seg = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, UTF_8) }
        return when {
            method == "POST" && seg == listOf("v1", "subscribers", "identify") -> {
                val body = JsonParser.parseString(String(exchange.requestBody.readBytes(), UTF_8)).asJsonObject
                val newId = body["new_app_user_id"].asString
                val created = newId !in customers
                (if (created) 201 else 200) to customerInfo(customer(newId))
            }
            method == "GET" && seg.size == 3 && seg.take(2) == listOf("v1", "subscribers") -> 200 to customerInfo(customer(seg[2]))
            method == "GET" && seg.size == 4 && seg[1] == "subscribers" && seg[3] == "offerings" ->
                200 to JsonObject().apply { addProperty("current_offering_id", null as String?); add("offerings", JsonArray()) }
            method == "GET" && seg == listOf("v1", "product_entitlement_mapping") ->
                200 to JsonObject().apply { add("product_entitlement_mapping", JsonObject()) }
            else -> 404 to error("Not found: $method ${exchange.requestURI.rawPath}")
        }
    }

    /** The customer info the library reads: entitlements, each with the subscription of its product. */
    private fun customerInfo(customer: Customer): JsonObject {
        val now = now()
        val entitlements = JsonObject()
        val subscriptions = JsonObject()
        customer.entitlements.forEach { (id, grant) ->
            entitlements.add(id, JsonObject().apply {
                addProperty("product_identifier", grant.productId)
                addProperty("purchase_date", grant.purchased.toString())
                addProperty("expires_date", grant.expires.toString())
            })
            subscriptions.add(grant.productId, JsonObject().apply {
                addProperty("store", "promotional")
                addProperty("period_type", "normal")
                addProperty("is_sandbox", false)
                addProperty("purchase_date", grant.purchased.toString())
                addProperty("original_purchase_date", grant.purchased.toString())
                addProperty("expires_date", grant.expires.toString())
                addProperty("unsubscribe_detected_at", null as String?)
                addProperty("billing_issues_detected_at", null as String?)
                addProperty("ownership_type", "PURCHASED")
            })
        }
        return JsonObject().apply {
            addProperty("request_date", now.toString())
            addProperty("request_date_ms", now.toEpochMilli())
            add("subscriber", JsonObject().apply {
                addProperty("original_app_user_id", customer.id)
                addProperty("first_seen", customer.firstSeen.toString())
                addProperty("management_url", null as String?)
                add("entitlements", entitlements)
                add("subscriptions", subscriptions)
                add("non_subscriptions", JsonObject())
            })
        }
    }

    companion object {
        /** Runs the stand-in until the process ends: port from the first argument, else any free one. */
        @JvmStatic
        fun main(args: Array<String>) {
            val url = PurchasesStandIn().start(args.firstOrNull()?.toIntOrNull() ?: 0)
            println("Purchases stand-in at $url (set -Dteldalio.purchases.proxy_url=$url)")
            Thread.currentThread().join()
        }
    }
}
