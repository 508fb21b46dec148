/*
 * Receives a streamed conversation over an OkHttp web socket and feeds its events into the
 * LokiStreamHandler logic. On open, the socket is stored and the request is started. Each text
 * message is stored with its socket, handled, and answered over that socket. Parsed responses may
 * report an end reason. A conversation end stores the activity subtype, flushes the last chunk and
 * releases. An audio end marks the stream cancelled and flushes. A close releases the handler, and
 * a failure passes the HTTP response to error handling.
 */
package moments.websocket

import app.loki.events.LokiEvents
import app.loki.streaming.LokiStreamHandler
import com.talratix.guarda.loki.moments.Moment
import app.ext.fromJson2
import loki.ai.response.BilateralLokiAiResponse
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.Calendar

class MomentsWebSocketListener(
    override val repository: LokiEvents,
    override val moment: Moment?,
    override val callback: (Boolean) -> Unit,
    val onFinish: (Boolean) -> Unit
) : WebSocketListener(), LokiStreamHandler {

    override var response: okhttp3.Response? = null

    // streaming states
    override var active = true

    override var isClosed = false
    /**
     * Set when audio ends before the conversation does.
     */
    internal var cancelled = false
    /**
     * Activity subtype taken from the response that ended the conversation.
     */
    internal var endMessage: String? = null
    internal var webSocket: WebSocket? = null
    override val chunks = java.util.ArrayList<ByteArray>()
    override val pendingChunks = LinkedHashMap<Long, String>()

    override val timestamp = Calendar.getInstance().timeInMillis
    override var baseTime: Long = 0
    override var offset: Long = 0

    override fun trackEvent(message: String) {
        val response = fromJson2(BilateralLokiAiResponse::class.java, message) as BilateralLokiAiResponse
        response.metadata?.conversationEndReason?.let {
            reportEndReason(it)
        }
        if (response.conversationEnd) {
            endMessage = response.actions?.activitySubtype
            onLastChunk()
            release()
        } else if (response.audioEnd) {
            cancelled = true
            onLastChunk()
        }
    }

    override fun onFirstChunk() {
        super.onFirstChunk()
        // Each time the handler's first-chunk step runs, onFinish is told false.
        onFinish(false)
    }

    override fun release() {
        super.release()
        // The stored socket is cleared only after the shared release has run.
        this.webSocket = null
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        release()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
        super.onFailure(webSocket, t, response)
        handleErrorResponse(response)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        this.webSocket = webSocket
        super.onMessage(webSocket, text)
        // Replies produced while handling a message go back over the socket that delivered it.
        handleMessage(text) { webSocket.send(it) }
    }

    override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
        this.webSocket = webSocket
        super.onOpen(webSocket, response)
        startRequest(response)
    }
}
