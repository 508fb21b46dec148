/*
 * Appends each event JSON as one line to the writer the caller sets, adding an ISO-8601 UTC
 * timestamp if none is present. Until writer is set, events are silently dropped, and failures are
 * reported through Logger instead of being thrown.
 */
package pt.pelranor.algorithmsvision.movementevents

import pt.pelranor.algorithmsvision.log.Logger
import java.io.BufferedWriter
import java.io.File
import java.time.Instant
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

class MovementEventFileLogger {

    private val json = Json {
        ignoreUnknownKeys = true
    }

    var writer: BufferedWriter? = null
    var file: File? = null

    fun writeEvent(eventJson: String) {
        try {
            val w = writer ?: return

            // Input that is not a JSON object makes jsonObject throw, which lands in the catch
            // block.
            val fields: MutableMap<String, JsonElement> = json.parseToJsonElement(eventJson).jsonObject.toMutableMap()
            if (!fields.containsKey("timestamp")) {
                fields["timestamp"] = JsonPrimitive(
                    Instant.now().let {
                        DateTimeFormatter.ISO_INSTANT.format(it)
                    }
                )
            }
            w.write(JsonObject(fields).toString())
            w.newLine()
            // Flushing after every event pushes each line to the underlying stream immediately.
            w.flush()
        } catch (e: Throwable) {
            Logger.instance.assertLazy("MovementEventFileLogger") {
                "Failed to write movement event: ${e.message}"
            }
        }
    }
}
