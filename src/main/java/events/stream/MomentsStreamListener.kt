/*
 * Receives server-sent events from OkHttp and passes each callback to the matching
 * LokiStreamHandler default: open starts the request, each event goes to handleMessage, a failure
 * to handleErrorResponse and a close to release. The private fields only back the handler's
 * properties, so the handler's state for one stream lives in this object. trackEvent parses each
 * message and ends the stream on the last audio chunk.
 */
package events.stream

import app.ext.fromJson2
import app.loki.events.LokiEvents
import app.loki.streaming.LokiStreamHandler
import app.loki.streaming.UnilateralLokiAiResponse
import com.talratix.guarda.loki.moments.Moment
import java.util.Calendar
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

class MomentsStreamListener(
    private val moments: LokiEvents,
    private val momentsRecord: Moment?,
    override val callback: (Boolean) -> Unit
) : EventSourceListener(), LokiStreamHandler {

    private var open = true
    private var closed = false
    private var lastResponseTime: Long = 0
    private var lastTimestamp: Long = 0
    private var _response: Response? = null

    override val chunks = ArrayList<ByteArray>()
    override val pendingChunks = LinkedHashMap<Long, String>()
    /**
     * Captured once at construction, so it marks when this listener was made, not when the stream
     * opened.
     */
    override val timestamp: Long = Calendar.getInstance().timeInMillis

    override var response: Response?
        get() = _response
        set(it) {
            _response = it
        }

    override var isClosed: Boolean
        get() = closed
        set(busy) {
            closed = busy
        }

    override var active: Boolean
        get() = open
        set(lastChunkSent) {
            this.open = lastChunkSent
        }

    override val moment: Moment? get() = momentsRecord

    override var offset: Long
        get() = lastResponseTime
        set(time) {
            lastResponseTime = time
        }

    override var baseTime: Long
        get() = lastTimestamp
        set(id) {
            lastTimestamp = id
        }

    override val repository: LokiEvents get() = moments

    override fun onClosed(eventSource: EventSource) {
        super<LokiStreamHandler>.release()
    }

    override fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String
    ) {
        super<LokiStreamHandler>.handleMessage(
            data,
            { eventSource.cancel() }
        )
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, it: Response?) {
        super<LokiStreamHandler>.handleErrorResponse(it)
    }

    override fun onOpen(eventSource: EventSource, it: Response) {
        super<LokiStreamHandler>.startRequest(it)
    }

    override fun trackEvent(data: String) {
        // A null parse result makes the non-null cast throw.
        val event = fromJson2(UnilateralLokiAiResponse::class.java, data) as UnilateralLokiAiResponse
        event.audioEndReason?.let {
            super.reportEndReason(it)
        }
        if (event.audioEnd) {
            // The end-of-audio flag closes out the last chunk and then releases the handler, as
            // onClosed does.
            super.onLastChunk()
            super.release()
        }
    }
    
}
