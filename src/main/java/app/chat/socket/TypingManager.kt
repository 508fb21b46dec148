/*
 * Tracks this client's typing state and reports which other users are typing. The heartbeat and
 * idle jobs share the typing flag and job fields, and every outgoing event goes through
 * emitTyping.
 */
package app.chat.socket

import app.chat.domain.IncomingTypingEvent
import app.chat.domain.OutgoingTypingEvent
import app.ext.toOrgJsonValue
import app.result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToJsonElement
import org.json.JSONObject
import kotlin.time.Duration.Companion.seconds

class TypingManager(
    val socket: SocketConnection,
    val scope: CoroutineScope
) {

    /**
     * TypingHeartbeatJob's loop ends once this is false.
     */
    var typing = false

    var heartbeatJob: Job? = null
    var idleJob: Job? = null

    /**
     * Volatile, so a heartbeat loop on another thread sees changes to the interval.
     */
    @Volatile
    var heartbeatInterval: Long = HEARTBEAT_INTERVAL_MS

    companion object {
        private const val HEARTBEAT_INTERVAL_MS = 2_000L

        // Idle time after which the typing state is reported as stopped
        val GUARANTEED_DELAY = 5.seconds
    }

    /**
     * Does nothing when not typing, so repeated calls send only one stop event.
     */
    fun stopTyping(channelUuid: String) {
        if (typing) {
            heartbeatJob?.cancel(); heartbeatJob = null
            idleJob?.cancel(); idleJob = null
            typing = false
            emitTyping(channelUuid, false)
        }
    }

    /**
     * Failed results are dropped, and only the first argument is decoded. Scan first emits an
     * empty list. For example, from [a], a typing event for b gives [a, b], and b stopping then
     * gives [a].
     */
    suspend fun typingEvents(): Flow<List<String>> {
        return socket
            .subscribe("conversation:typing")
            .mapNotNull { (it as? Result2.Success)?.data }.map { args ->
                Json(builderAction = HeartbeatJsonConfig)
                    .decodeFromString<IncomingTypingEvent>(args.first().toString())
            }
            // Accumulates the users that are currently typing
            .scan(emptyList<String>()) { typingUsers, event ->
                val others = typingUsers - event.userUuid
                // Removing the user first keeps each id listed at most once.
                if (event.isTyping) others + event.userUuid else others
            }
    }

    fun emitTyping(channelUuid: String, typing: Boolean) {
        // The emit runs in a launched coroutine, so this returns at once and ignores its result.
        scope.launch {
            val json = Json { encodeDefaults = true }
            val data = json.encodeToJsonElement(OutgoingTypingEvent(channelUuid, typing)).toOrgJsonValue() as JSONObject
            socket.emit("conversation:typing", arrayOf(data))
        }
    }
}
