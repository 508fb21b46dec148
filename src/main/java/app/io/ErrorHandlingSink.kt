package app.io

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * Forwards to [delegate], passing an IOException to [onError] instead of throwing it.
 * After a failure, flushes are skipped and written data is discarded.
 */
class ErrorHandlingSink(
    delegate: Sink,
    private val onError: (IOException) -> Unit
) : ForwardingSink(delegate) {

    /**
     * Set by any failed close, flush or write and never cleared, so every later flush and write is
     * dropped.
     */
    var hasFailed = false

    override fun close() {
        // Close does not check hasFailed, so the delegate is always closed even after an earlier
        // failure.
        try {
            super.close()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }

    override fun flush() {
        if (hasFailed) return

        try {
            super.flush()
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }

    override fun write(source: Buffer, byteCount: Long) {

        if (hasFailed) {
            // The bytes are still consumed, so the caller's buffer drains as though the write had
            // succeeded.
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasFailed = true
            onError(e)
        }
    }
}
