package moments.websocket

import app.callbacks.CaptureResultTask
import app.loki.events.LokiEvents
import app.loki.streaming.LokiStreamHandler
import com.talratix.guarda.loki.moments.Moment
import json.fromJson
import loki.ai.response.BilateralLokiAiResponse
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import sessionsetup.WorkoutUiState
import java.util.Calendar

class MomentsWebSocketListener(
    override val repository: LokiEvents,
    override val moment: Moment,
    override val callback: CaptureResultTask,
    val onFinish: WorkoutUiState
) : WebSocketListener(), LokiStreamHandler {

    override var response: okhttp3.Response? = null

    // streaming states
    override var active = true

    override var isClosed = false
    private var cancelled = false
    private var endMessage: String? = null
    private var webSocket: WebSocket? = null
    override val messages = java.util.ArrayList<Bytes>()
    override val pendingRequests = LinkedHashMap<String, ByteArray>()

    override val timestamp = Calendar.getInstance().timeInMillis
    override var baseTime: Long = 0
    override var offset: Long = 0

    override fun trackEvent(message: String) {
        val response = fromJson(BilateralLokiAiResponse::class.java, message)
        // The end reason is reported before the end or cancel checks, whichever applies.
        response.metadata?.conversationEndReason?.let {
            reportEndReason(it)
        }
        // A conversation end keeps activitySubtype in endMessage, then finishes and releases. A
        // cancel only marks cancelled and finishes, without releasing here.
        if (response.isConversationEnd) {
            endMessage = response.actions?.activitySubtype
            onLastChunk()
            release()
        } else if (response.isCancelled()) {
            cancelled = true
            onLastChunk()
        }
    }

    override fun onFirstChunk() {
        super.onFirstChunk()
        // onFinish runs when the first chunk arrives, after the base handling.
        onFinish()
    }

    override fun release() {
        super.release()
        // Drops the socket reference. onOpen or onMessage set it again if more traffic arrives.
        this.webSocket = null
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        release()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
        super.onFailure(webSocket, t, response)
        // response is null when the failure happened before any HTTP response was received.
        handleErrorResponse(response)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        this.webSocket = webSocket
        super.onMessage(webSocket, text)
        // Replies produced by handleMessage are sent back on the socket that delivered this
        // message.
        handleMessage(text) { webSocket.send(it) }
    }

    override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
        this.webSocket = webSocket
        super.onOpen(webSocket, response)
        startRequest(response)
    }
}
