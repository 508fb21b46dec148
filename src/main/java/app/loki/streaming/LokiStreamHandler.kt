package app.loki.streaming

import ai.AudioResponse
import android.util.Base64
import app.loki.events.LokiEvents
import app.login.fragments.buildSessionJson
import com.google.gson.Gson
import com.talratix.guarda.loki.ai.common.model.EndReason
import com.talratix.guarda.loki.moments.Moment
import okhttp3.Response

/**
 * The receiving side of a Loki audio stream (the unilateral event stream or the bilateral web
 * socket). Each message carries a part of the spoken audio (Base64) and the timing of its
 * characters: the audio goes to [chunks], read by the player's data source, and the characters to
 * [pendingChunks], keyed by their start in the audio (ms), for the subtitles.
 */
interface LokiStreamHandler {
    val repository: LokiEvents
    val moment: Moment?

    /** Told true when the first audio arrives and false when the server has no audio. */
    val callback: (Boolean) -> Unit
    var response: Response?

    /** True until the last chunk of the current audio has arrived. */
    var active: Boolean

    /** Set once the handler is released; later messages are not kept. */
    var isClosed: Boolean
    val chunks: ArrayList<ByteArray>
    val pendingChunks: LinkedHashMap<Long, String>

    /** When the handler was created. */
    val timestamp: Long

    /** When the first chunk arrived (0 before). */
    var baseTime: Long

    /** Length of the audio received so far (ms), where the next chunk's characters start. */
    var offset: Long

    /** Reads the end and cancel signals of one message, as each transport words them. */
    fun trackEvent(message: String)

    fun startRequest(response: Response) {
        this.response = response
    }

    fun handleMessage(message: String, stop: (String) -> Unit) {
        if (isClosed) {
            // Released (dismissed) while the server still talks: tell it and stop the transport.
            stop(buildSessionJson(moment, isAlternativeFlow = true))
            return
        }
        val audio = Gson().fromJson(message, AudioResponse::class.java)
        val data = audio.audioData
        if (!data.isNullOrEmpty()) {
            val isFirst = baseTime == 0L
            if (isFirst) baseTime = System.currentTimeMillis()
            val alignment = audio.audioTextAlignment
            val start = offset
            synchronized(pendingChunks) {
                alignment?.characters?.forEachIndexed { index, character ->
                    val startSeconds = alignment.characterStartTimesSeconds?.getOrNull(index) ?: 0f
                    pendingChunks[start + (startSeconds * 1000).toLong()] = character
                }
            }
            alignment?.characterEndTimesSeconds?.lastOrNull()?.let { offset = start + (it * 1000).toLong() }
            synchronized(chunks) {
                chunks.add(Base64.decode(data, Base64.DEFAULT))
                (chunks as Object).notifyAll()
            }
            if (isFirst) onFirstChunk()
        }
        trackEvent(message)
    }

    fun handleErrorResponse(response: Response?) {
        this.response = response
        onLastChunk()
        release()
    }

    fun reportEndReason(reason: EndReason) {
        if (reason == EndReason.UNILATERAL_NO_AUDIO_MESSAGE) callback(false)
    }

    fun onFirstChunk() {
        callback(true)
    }

    fun onLastChunk() {
        synchronized(chunks) {
            active = false
            (chunks as Object).notifyAll()
        }
    }

    fun release() {
        synchronized(chunks) {
            isClosed = true
            active = false
            (chunks as Object).notifyAll()
        }
    }

    fun hasPendingChunks(): Boolean = synchronized(pendingChunks) { pendingChunks.isNotEmpty() }

    /**
     * The next audio chunk, waiting until one arrives; null once the handler is released and
     * everything was read. A bilateral conversation waits here, while the member answers, for the
     * next turn's audio.
     */
    fun takeChunk(): ByteArray? = synchronized(chunks) {
        while (chunks.isEmpty() && !isClosed) {
            (chunks as Object).wait(100)
        }
        if (chunks.isEmpty()) null else chunks.removeAt(0)
    }
}
