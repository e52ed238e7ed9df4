package melnenix

import android.os.Looper

import com.sun.net.httpserver.HttpServer

import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

import org.robolectric.Shadows.shadowOf

/**
 * A backend on 127.0.0.1 for the library's web service tests: each route answers with the status
 * and body set by the test, every request is recorded. Unknown routes get a 404 envelope.
 */
class LocalBackend : AutoCloseable {

    class Request(val method: String, val path: String, val query: String?, val headers: Map<String, String>, val body: String)

    val requests = CopyOnWriteArrayList<Request>()
    private val routes = ConcurrentHashMap<String, Pair<Int, String>>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            requests.add(Request(exchange.requestMethod, exchange.requestURI.path, exchange.requestURI.rawQuery, headers, body))
            val (status, answer) = routes["${exchange.requestMethod} ${exchange.requestURI.path}"]
                    ?: (404 to """{"meta":{"code":404,"message":"not found"}}""")
            val bytes = answer.toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.executor = Executors.newCachedThreadPool()
        server.start()
    }

    /** Base URL of the library API on this backend, ending with '/'. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/"

    fun answer(method: String, path: String, status: Int, body: String) {
        routes["$method $path"] = status to body
    }

    override fun close() {
        server.stop(0)
    }

    companion object {
        /** Runs the main looper (where Retrofit delivers its callbacks) until done() holds, 15 s at most. */
        fun runMainUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 15_000
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
    }
}
