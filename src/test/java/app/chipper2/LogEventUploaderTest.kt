/*
 * Runs LogEventUploader against a local JDK HTTP server to check the request it posts and when it
 * deletes stored log events. The server records each request's x-auth header and body, then
 * answers with whatever status the test currently holds. That lets one uploader meet a refusal
 * first and then an acceptance. The event repository is the shared singleton, initialised with the
 * Robolectric application.
 */
package app.chipper2

import app.repository.EventRepository
import com.sun.net.httpserver.HttpServer
import com.talratix.chipper.EventKey
import com.talratix.chipper.Level
import com.talratix.chipper.LogEvent
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogEventUploaderTest {

    @Test
    fun storedLogsArePostedWithTheLoggerKeyAndDeletedOnlyOnceTheServerTookThem() {
        val repository = EventRepository.getInstance().apply { initialize(RuntimeEnvironment.getApplication()) }
        repository.insertEvents(listOf(LogEvent("log-1", "first log", Level.INFO, System.currentTimeMillis(), "today")))
        // The handler reads this variable at request time, so changing it later changes the next
        // answer.
        var status = 500
        val keys = mutableListOf<String?>()
        val bodies = mutableListOf<String>()
        // Port 0 lets the system pick a free port, which is read back when the host is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/v1/logs") { exchange ->
            keys += exchange.requestHeaders.getFirst("x-auth")
            bodies += exchange.requestBody.readBytes().decodeToString()
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
        try {
            // The apiKey is expected to arrive as the x-auth header.
            ChipperSettings.remoteState = Remote(apiKey = "logger-key", host = "http://127.0.0.1:${server.address.port}", env = "test")
            val uploader = LogEventUploader()

            runBlocking { uploader.upload() }
            // The server refused the batch: the log stays stored for the next upload.
            assertEquals(1, repository.getEvents(0, 100, EventKey.LOG).size)

            status = 200
            runBlocking { uploader.upload() }
            // There are exactly two keys, so each of the two uploads sent one request for the
            // single log.
            assertEquals(listOf("logger-key", "logger-key"), keys)
            assertTrue(bodies.last(), bodies.last().contains("first log"))
            // After the 200 the uploaded log is gone.
            assertTrue(repository.getEvents(0, 100, EventKey.LOG).isEmpty())

            // Two full pages of 20 go in one upload: the second page is read where the first one's rows were deleted.
            repository.insertEvents((1..40).map { LogEvent("page-log-$it", "log $it", Level.INFO, System.currentTimeMillis(), "today") })
            runBlocking { uploader.upload() }
            // All 40 rows are deleted within a single upload call.
            assertTrue(repository.getEvents(0, 100, EventKey.LOG).isEmpty())
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
