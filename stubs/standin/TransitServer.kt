// Stands in for the app's backend API (the server behind AppContainer's base URL), which cannot be
// had here: a small HTTP server on loopback that serves the endpoints of app/model2's Retrofit
// interfaces from a data file of made-up lines, stations, stops, trips, alerts, supported versions
// and a server alert, and keeps the trip trackers and arrival notifications posted to it.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * The stand-in server. Trip times in the data file are minutes from now ("stops" maps a stop id to
 * its minute, "lastStopDepartureTime" is a minute too); each request turns them into epoch
 * seconds at that moment, so the trips stay current however long the server runs. Posted trackers
 * and notifications are kept by device token until deleted.
 */
class TransitServer(private val dataFile: File, port: Int = 0) {
    private val data: JsonObject = Json.parseToJsonElement(dataFile.readText()).jsonObject
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Trip trackers posted, by device token: the "tripTracker" object of each request. */
    val tripTrackers = ConcurrentHashMap<String, JsonElement>()

    /** Arrival notifications posted, by device token: the "notification" object of each request. */
    val notifications = ConcurrentHashMap<String, JsonElement>()

    /** The URL to give the app, ending with "/". */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Exception) {
                respond(exchange, 500, JsonPrimitive(e.toString()))
            }
        }
    }

    fun start(): TransitServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').split('/')
        val method = exchange.requestMethod
        when {
            method == "GET" && path == listOf("routes") -> respond(exchange, 200, buildJsonObject {
                put("routes", JsonObject(data.getValue("routes").jsonObject.mapValues { (_, route) -> routeNow(route.jsonObject) }))
                put("timestamp", nowSeconds())
            })
            method == "GET" && path == listOf("stops") -> respond(exchange, 200, buildJsonObject { put("stops", data.getValue("stops")) })
            method == "GET" && path == listOf("alerts") -> respond(exchange, 200, buildJsonObject { put("alerts", data.getValue("alerts")) })
            method == "GET" && path == listOf("supported_versions") -> respond(exchange, 200, data.getValue("supportedVersions"))
            method == "GET" && path == listOf("server_alert") ->
                respond(exchange, 200, buildJsonObject { put("alert", data["serverAlert"] ?: JsonPrimitive(null as String?)) })
            path.first() == "trip_trackers" -> stored(exchange, method, path, tripTrackers, "tripTracker")
            path.first() == "notifications" -> stored(exchange, method, path, notifications, "notification")
            else -> respond(exchange, 404, JsonPrimitive("no such endpoint: $method ${exchange.requestURI.path}"))
        }
    }

    /** POST keeps the body's [field] object by its device token; GET lists or reads; DELETE forgets. */
    private fun stored(exchange: HttpExchange, method: String, path: List<String>, store: MutableMap<String, JsonElement>, field: String) {
        val token = path.getOrNull(1)
        when (method) {
            "POST" -> {
                val body = Json.parseToJsonElement(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).jsonObject
                val item = body.getValue(field)
                store[item.jsonObject.getValue("deviceToken").jsonPrimitive.content] = item
                respond(exchange, 200, buildJsonObject { put("results", "ok") })
            }
            "GET" -> respond(exchange, 200, if (token == null) JsonObject(store) else store[token] ?: JsonPrimitive(null as String?))
            "DELETE" -> respond(exchange, if (token != null && store.remove(token) != null) 200 else 404, JsonObject(emptyMap()))
            else -> respond(exchange, 405, JsonPrimitive("method not allowed"))
        }
    }

    /** A route of the data file with its trips' minute offsets turned into epoch seconds. */
    private fun routeNow(route: JsonObject): JsonObject {
        val trips = route["trips"]?.jsonObject ?: return route
        return JsonObject(route + ("trips" to JsonObject(trips.mapValues { (_, list) -> JsonArray((list as JsonArray).map { tripNow(it.jsonObject) }) })))
    }

    private fun tripNow(trip: JsonObject): JsonObject {
        val now = nowSeconds()
        val stops = trip.getValue("stops").jsonObject.mapValues { (_, minute) -> JsonPrimitive((now + minute.jsonPrimitive.long * 60).toString()) }
        val departed = trip["lastStopDepartureTime"]?.jsonPrimitive?.longOrNull?.let { JsonPrimitive(now + it * 60) }
        return JsonObject(trip + ("stops" to JsonObject(stops)) + listOfNotNull(departed?.let { "lastStopDepartureTime" to it }))
    }

    private fun nowSeconds() = System.currentTimeMillis() / 1000

    private fun respond(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

/**
 * Runs the stand-in server until stopped: `[data file] [port]`, by default stubs/standin/transit-data.json
 * on port 8765. Point the app at the printed base URL with -Dtheweekendest.baseUrl.
 */
fun main(args: Array<String>) {
    val server = TransitServer(File(args.getOrElse(0) { "stubs/standin/transit-data.json" }), args.getOrElse(1) { "8765" }.toInt()).start()
    println("Stand-in transit server at ${server.baseUrl}")
}
