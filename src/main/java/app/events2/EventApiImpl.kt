/*
 * Posts batches of events as JSON to a remote host taken from ChipperSettings, using one Ktor
 * HttpClient for each instance. Each send first calls isConfigured, then builds a request body
 * from the mapped events, sets the x-auth header from the remote apiKey and treats any 2xx status
 * as success. Failures other than coroutine cancellation are logged and turned into false, so
 * callers only ever get a Boolean back.
 */
package app.events2

import app.logging.error
import com.talratix.chipper.LogEvent
import com.talratix.chipper.MBandEvent
import app.chipper2.ChipperSettings
import app.chipper2.EventLogger
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlin.coroutines.cancellation.CancellationException
import app.logging2.InternalLogger
import mapping.toLogEntries
import mapping.toMBandMetrics

internal class EventApiImpl(
    private val logger: InternalLogger = InternalLogger.getInstance(),
    private val chipperConfig: ChipperSettings = ChipperSettings.instance
) : EventApi {
    private val engine =
        HttpClient {
            // The JSON content negotiation here is what turns the request-body objects given to
            // setBody into JSON.
            install(ContentNegotiation) {
                json(Json {
                    isLenient = true
                    ignoreUnknownKeys = true
                    // Properties left at their default value, and null properties, are left out of
                    // the encoded body.
                    encodeDefaults = false
                    explicitNulls = false
                })
            }
        }

    override suspend fun sendMBandEvents(events: List<MBandEvent>): Boolean {
        // Cancellation is rethrown; any other Exception, including network or serialization
        // failures, is logged and reported as false.
        return try {
            logger.info("sending batch of mband events")

            // The return inside try leaves early without posting and without throwing, so the
            // caller gets the same false as for a failed send.
            if (!isConfigured()) {
                logger.warn("no remote configuration found -- batch not sent")

                return false
            }

            val response = engine.post("${chipperConfig.remote?.host}/v1/mband/metrics") {
                header("x-auth", chipperConfig.remote?.apiKey ?: "")
                contentType(ContentType.Application.Json)
                setBody(MBandEventRequestBody(events.toMBandMetrics()))
            }

            logger.info("sent for batch with response status: ${response.status}")

            // Only 2xx counts as success, so a 204 gives true while a 3xx redirect status or a 404
            // gives false.
            response.status.value in 200..299
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.error("Unexpected error sending batch of mband events: ${e.message}", e)

            false
        }
    }

    /**
     * Follows the same steps and error handling as sendMBandEvents, but posts the mapped log
     * entries to /v1/logs.
     */
    override suspend fun sendLogs(logs: List<LogEvent>): Boolean {
        return try {
            logger.info("sending batch of logs")

            if (!isConfigured()) {
                logger.warn("no remote configuration found -- batch not sent")

                return false
            }

            val response = engine.post("${chipperConfig.remote?.host}/v1/logs") {
                header("x-auth", chipperConfig.remote?.apiKey ?: "")
                contentType(ContentType.Application.Json)
                // The one-argument constructor always sends validate as false.
                setBody(EventLoggerRequestBody(logs.toLogEntries()))
            }

            logger.info("sent batch with response status: ${response.status}")

            response.status.value in 200..299
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.error("Unexpected error sending batch of logs: ${e.message}", e)

            false
        }
    }

    /**
     * Both host and apiKey must be non-null and non-empty. A null remote makes both safe-call
     * values null, so the result is false.
     */
    fun isConfigured() =
        !chipperConfig.remote?.host.isNullOrEmpty() && !chipperConfig.remote?.apiKey.isNullOrEmpty()
}
