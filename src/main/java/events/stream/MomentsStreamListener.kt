package events.stream

import UM.a_2
import app.ext.fromJson2
import app.loki.events.LokiEvents
import app.loki.streaming.LokiStreamHandler
import app.loki.streaming.UnilateralLokiAiResponse
import app.session2.EntityWriter
import com.talratix.guarda.loki.moments.Moment
import java.util.Calendar
import okhttp3.Response

class MomentsStreamListener(
    private val moments: LokiEvents,
    private val momentsRecord: Moment,
    private val callback: () -> Unit
) : EntityWriter(), LokiStreamHandler {

    private var open = true
    private var closed = false
    private var lastResponseTime: Long = 0
    private var lastTimestamp: Long = 0
    private var response: Response? = null

    /**
     * Chunks and pending chunks live for this listener only, and pending chunks keep insertion
     * order.
     */
    private val chunks = ArrayList<UnilateralLokiAiChunk>()
    private val pendingChunks = LinkedHashMap<String, RemoteChunkPayload>()
    /**
     * Taken once at construction and never changed.
     */
    private val timestamp: Long = Calendar.getInstance().timeInMillis

    override fun getResponse(): Response? = response

    override fun setResponse(it: Response) {
        response = it
    }

    override fun isClosed(): Boolean = closed

    /**
     * The busy flag is what isClosed reports.
     */
    override fun setBusy(busy: Boolean) {
        closed = busy
    }

    override fun getTimestamp(): Long = timestamp

    override fun getNoAudioCallback(): () -> Unit = callback

    override fun getPendingChunks(): LinkedHashMap<String, RemoteChunkPayload> = pendingChunks

    /**
     * The flag passed here is what isStreaming reports; it starts as true.
     */
    override fun setLastChunkSent(lastChunkSent: Boolean) {
        this.open = lastChunkSent
    }

    override fun getMomentsTracker(): Moment = momentsRecord

    override fun isStreaming(): Boolean = open

    override fun getChunks(): ArrayList<UnilateralLokiAiChunk> = chunks

    override fun getOffset(): Long = lastResponseTime

    override fun getBaseTime(): Long = lastTimestamp

    /**
     * The value is stored in lastResponseTime, so getOffset returns it, not getBaseTime.
     */
    override fun setBaseTime(time: Long) {
        lastResponseTime = time
    }

    override fun getAnalytics(): LokiEvents = moments

    /**
     * The value is stored in lastTimestamp, so getBaseTime returns it, not getOffset.
     */
    override fun setOffset(id: Long) {
        lastTimestamp = id
    }

    override fun bindId(eventSource: a_2) {
        // The explicit super<LokiStreamHandler> qualifier makes the call use that interface's
        // implementation.
        super<LokiStreamHandler>.release()
    }

    override fun bindStrings(
        eventSource: a_2,
        id: String?,
        type: String?,
        data: String
    ) {
        // Cancelling the event source is passed along, so the handler can stop the stream.
        super<LokiStreamHandler>.handleMessage(
            data,
            eventSource::cancel
        )
    }

    override fun bindRequest(eventSource: a_2, it: Response) {
        super<LokiStreamHandler>.handleErrorResponse(it)
    }

    override fun bindResponse(eventSource: a_2, it: Response) {
        super<LokiStreamHandler>.startRequest(it)
    }

    override fun trackEvent(data: String) {
        val event: UnilateralLokiAiResponse = data.fromJson2()
        // The end reason is reported before the last-chunk handling and release.
        event.audioEndReason?.let {
            super.reportEndReason(it)
        }
        // onLastChunk runs before release.
        if (event.audioEnd) {
            super.onLastChunk()
            super.release()
        }
    }
    
}
